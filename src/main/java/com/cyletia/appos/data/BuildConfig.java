package com.cyletia.appos.data;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.cyletia.appos.data";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pro";
  public static final String BASE_URL = "https://api.grid-data.example";
}
