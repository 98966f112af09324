package com.ralrotix.savemoney.my;

/*
 * 我的-占位数据
 */
public class MyReservedPlaceholder {
}
