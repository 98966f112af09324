/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.ralrotix.savemoney.home.adapter;

public class HomeAdapterStub {
}
