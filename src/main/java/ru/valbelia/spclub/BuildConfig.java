package ru.valbelia.spclub;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "kct.ru.spclub";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.7.66";
  public static final int VERSION_CODE = 198;
}
