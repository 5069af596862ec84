package com.example.mirror;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.magnifier.glass.led.flashlight";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "1.2";

  public static final int VERSION_CODE = 3;
}
