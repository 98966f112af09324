/*
 * Fixed build settings for the advertise module: a debug switch, the application id, the build
 * type, and the version code and name.
 */
package com.ralrotix.advertise;

public final class AdConstants {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralrotix.advertise";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 99;
  public static final String VERSION_NAME = "1.9.9";
}
