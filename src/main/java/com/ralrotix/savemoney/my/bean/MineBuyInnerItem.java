/*
 * Declares no fields and no methods, so it holds no data.
 */
package com.ralrotix.savemoney.my.bean;

public class MineBuyInnerItem {
}
