/*
 * Gives Dagger the device UUID, read through RedditModule's companion deviceUUID method from the
 * SharedPreferences supplied by the single provider field.
 */
package xyz.elritix.live_for_reddit.di;

import android.content.SharedPreferences;

import com.google.android.gms.common.wrappers.InstantApps;

import dagger.internal.Factory;

import java.util.UUID;

import javax.inject.Provider;

public final class RedditModule_DeviceUUIDFactory implements Factory<UUID> {
  public final Provider<SharedPreferences> prefsProvider;

  public RedditModule_DeviceUUIDFactory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UUID get() {
    // The UUID is requested afresh on each get. Whether it stays the same across calls depends on
    // what deviceUUID stores in or reads from those preferences.
    UUID uuid = RedditModule.Companion.deviceUUID(prefsProvider.get());
    InstantApps.checkNotNull(uuid, "Cannot return null from a non-@Nullable @Provides method");
    return uuid;
  }

  public static RedditModule_DeviceUUIDFactory create(Provider<SharedPreferences> prefsProvider) {
    return new RedditModule_DeviceUUIDFactory(prefsProvider);
  }
}
