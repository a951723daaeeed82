package com.cyletia.appos;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "es.asseco.ree";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pro";
  public static final int VERSION_CODE = 202404080;
  public static final String VERSION_NAME = "2.8.2";
  public static final String APP_A_DATA = "YXJuOmF3czpzbnM6ZXUtd2VzdC0xOjc3NTgyNjMwOTgxOTphcHAvR0NNL0FwcG9z";
  public static final String AUTH_HEADER = "Token token=YOUR_API_TOKEN";
  public static final String AUTH_HEADER_BETA = "YOUR_API_TOKEN";
  public static final String BASE_URL = "https://api.grid-data.example";
  public static final String ACCESS_DATA = "QUtJQTNKSVcyQUs1NkxSNlFKUDc=";
  public static final String TOP_DATA = "YXJuOmF3czpzbnM6ZXUtd2VzdC0xOjc3NTgyNjMwOTgxOTpBcHBvcw==";
  public static final String SEC_DATA = "dW9CM2pzL2ZBVkkzaE93SmZsbkpKaHVlVTdYTERQa2F5ZGFHU01GVA==";
}
