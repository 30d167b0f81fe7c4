/*
 * Gives Dagger the jraw AppInfoProvider that RedditModule's companion method builds from an
 * Android Context.
 */
package xyz.elritix.live_for_reddit.di;

import android.content.Context;

import com.google.android.gms.common.wrappers.InstantApps;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.zenvora.jraw.android.AppInfoProvider;

public final class RedditModule_AppInfoProviderFactory implements Factory<AppInfoProvider> {
  public final Provider<Context> contextProvider;

  public RedditModule_AppInfoProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInfoProvider get() {
    // The Context is fetched from its provider on every get, and the module method is called again
    // each time. Its result is checked with InstantApps.checkNotNull.
    AppInfoProvider provider = RedditModule.Companion.appInfoProvider(contextProvider.get());
    InstantApps.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  public static RedditModule_AppInfoProviderFactory create(Provider<Context> contextProvider) {
    return new RedditModule_AppInfoProviderFactory(contextProvider);
  }
}
