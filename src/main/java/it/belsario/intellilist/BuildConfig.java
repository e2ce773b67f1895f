package it.belsario.intellilist;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "it.belsario.intellilist";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 216;
  public static final String VERSION_NAME = "1.22.0323";
}
