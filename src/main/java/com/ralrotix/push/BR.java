/*
 * Each id is set to the app module's BR constant, so both name the same binding variable.
 */
package com.ralrotix.push;

/**
 * Binding variable ids of the push layouts, as the data binding compiler would generate them; the
 * ids are those of the app's BR.
 */
public class BR {
    public static final int _all = com.ralrotix.savemoney.BR._all;
    public static final int item = com.ralrotix.savemoney.BR.item;
}
