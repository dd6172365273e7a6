package com.velriria.taobaoke;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velriria.taobaoke";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "partner";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "3.1.0";
  public static final boolean LAUNCH_MODE_DEBUG = false;
  public static final String BASE_URL = "http://api.example/";
  public static final String T_URL = "http://stats.example:52001/";
}
