package com.belnetra.sulaiqian50266;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belnetra.sulaiqian50266";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "current";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.82";
}
