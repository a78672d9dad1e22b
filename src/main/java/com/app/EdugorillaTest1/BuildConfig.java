package com.app.EdugorillaTest1;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.icmr_junior_research_fellowship_jrf_mocktest";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "icmr_junior_research_fellowship_jrf_mocktest";
  public static final int VERSION_CODE = 265;
  public static final String VERSION_NAME = "01.01.265";
}
