package xyz.elritix.live_for_reddit;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
}
