package com.ralrotix.account;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralrotix.account";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "blck";
  public static final int VERSION_CODE = 99;
  public static final String VERSION_NAME = "1.9.9";
}
