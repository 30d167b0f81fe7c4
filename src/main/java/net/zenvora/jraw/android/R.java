package net.zenvora.jraw.android;

public final class R {
  public static final class string {
    public static final int prefs_file = 2131954609;
  }
}
