/*
 * Supplies EarlyRenewTokenInterceptor instances built from a provider of the shared RedditClient
 * subject and a provider of a background Scheduler. Both providers are resolved only when get() is
 * called.
 */
package xyz.elritix.live_for_reddit.reddit.jraw;

import dagger.internal.Factory;

import io.reactivex.Scheduler;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

import net.zenvora.jraw.RedditClient;

public final class EarlyRenewTokenInterceptor_Factory
    implements Factory<EarlyRenewTokenInterceptor> {
  public final Provider<BehaviorSubject<RedditClient>> clientSubjectProvider;

  public final Provider<Scheduler> bgSchedulerProvider;

  public EarlyRenewTokenInterceptor_Factory(
      Provider<BehaviorSubject<RedditClient>> clientSubjectProvider,
      Provider<Scheduler> bgSchedulerProvider) {
    this.clientSubjectProvider = clientSubjectProvider;
    this.bgSchedulerProvider = bgSchedulerProvider;
  }

  @Override
  public EarlyRenewTokenInterceptor get() {
    // A new interceptor is constructed on every call, so whether two interceptors share a client
    // subject or scheduler depends on what the providers return.
    return new EarlyRenewTokenInterceptor(clientSubjectProvider.get(), bgSchedulerProvider.get());
  }

  public static EarlyRenewTokenInterceptor_Factory create(
      Provider<BehaviorSubject<RedditClient>> clientSubjectProvider,
      Provider<Scheduler> bgSchedulerProvider) {
    return new EarlyRenewTokenInterceptor_Factory(clientSubjectProvider, bgSchedulerProvider);
  }
}
