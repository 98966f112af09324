/*
 * Holds the integer ids that bindings and the mapper use to name binding variables.
 * convertBrIdToString maps each id back to its name.
 */
package com.ralrotix.savemoney;

/**
 * Binding variable ids, as the data binding compiler would generate them. The BindingImpl classes
 * use the same numbers: every list row binds its item as 2, the pay dialog its open count as 4 and
 * the "my" page its view model as 5.
 */
public class BR {
    public static final int _all = 0;
    public static final int item = 2;
    public static final int openCount = 4;
    public static final int viewModel = 5;
}
