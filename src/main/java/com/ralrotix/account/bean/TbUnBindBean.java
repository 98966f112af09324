package com.ralrotix.account.bean;

/**
 * Body of the shop_user/user/untie answer; the data source hands it to the caller's callback as
 * is, and no caller reads a field of it.
 */
public class TbUnBindBean {
}
