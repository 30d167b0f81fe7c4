/*
 * Hands Dagger the Moshi instance produced by AppModule's companion object, checked with
 * InstantApps.checkNotNull before it is returned.
 */
package xyz.elritix.live_for_reddit.di;

import com.google.android.gms.common.wrappers.InstantApps;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

public final class AppModule_MoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    Moshi moshi = AppModule.Companion.moshi();
    InstantApps.checkNotNull(moshi, "Cannot return null from a non-@Nullable @Provides method");
    return moshi;
  }

  /**
   * This class is loaded on first use of create, so the single shared factory is built lazily and
   * thread-safely by class initialisation.
   */
  public static final class InstanceHolder {
    public static final AppModule_MoshiFactory INSTANCE = new AppModule_MoshiFactory();
  }

  public static AppModule_MoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }
}
