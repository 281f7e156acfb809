package cn.evlarel.changzhouhao;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "cn.evlarel.changzhouhao";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "zhong5";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME = "1.0.0";
  public static final boolean IS_DEBUG = true;
}
