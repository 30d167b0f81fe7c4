/*
 * Supplies a jraw AccountHelper to Dagger by passing four resolved dependencies to RedditModule's
 * companion accountHelper method: app info, a device UUID, the shared-preferences token store and
 * an early-renew token interceptor. The result is checked with InstantApps.checkNotNull before it
 * is returned. Each get call re-reads all four providers and calls the module method again.
 */
package xyz.elritix.live_for_reddit.di;

import com.google.android.gms.common.wrappers.InstantApps;

import dagger.internal.Factory;

import java.util.UUID;

import javax.inject.Provider;

import net.zenvora.jraw.android.AppInfoProvider;
import net.zenvora.jraw.oauth.AccountHelper;

import xyz.elritix.live_for_reddit.reddit.RxSharedPrefsTokenStore;
import xyz.elritix.live_for_reddit.reddit.jraw.EarlyRenewTokenInterceptor;

public final class RedditModule_AccountHelperFactory implements Factory<AccountHelper> {
  public final Provider<AppInfoProvider> infoProvider;

  public final Provider<UUID> uuidProvider;

  public final Provider<RxSharedPrefsTokenStore> storeProvider;

  public final Provider<EarlyRenewTokenInterceptor> tokenInterceptorProvider;

  public RedditModule_AccountHelperFactory(Provider<AppInfoProvider> infoProvider,
      Provider<UUID> uuidProvider, Provider<RxSharedPrefsTokenStore> storeProvider,
      Provider<EarlyRenewTokenInterceptor> tokenInterceptorProvider) {
    this.infoProvider = infoProvider;
    this.uuidProvider = uuidProvider;
    this.storeProvider = storeProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
  }

  @Override
  public AccountHelper get() {
    // All four dependencies are resolved left to right before accountHelper runs. An exception
    // from any provider therefore escapes from get before a helper is built.
    AccountHelper helper = RedditModule.Companion.accountHelper(infoProvider.get(), uuidProvider.get(), storeProvider.get(), tokenInterceptorProvider.get());
    InstantApps.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
    return helper;
  }

  public static RedditModule_AccountHelperFactory create(Provider<AppInfoProvider> infoProvider,
      Provider<UUID> uuidProvider, Provider<RxSharedPrefsTokenStore> storeProvider,
      Provider<EarlyRenewTokenInterceptor> tokenInterceptorProvider) {
    return new RedditModule_AccountHelperFactory(infoProvider, uuidProvider, storeProvider, tokenInterceptorProvider);
  }
}
