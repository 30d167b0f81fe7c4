/*
 * Builds JrawUserActions from the RedditClient subject provider and two Scheduler providers, and
 * defers every lookup until get() is invoked.
 */
package xyz.elritix.live_for_reddit.reddit.jraw;

import dagger.internal.Factory;

import io.reactivex.Scheduler;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

import net.zenvora.jraw.RedditClient;

public final class JrawUserActions_Factory implements Factory<JrawUserActions> {
  public final Provider<BehaviorSubject<RedditClient>> clientSubjectProvider;

  public final Provider<Scheduler> bgSchedulerProvider;

  /**
   * Shares the Scheduler type with bgSchedulerProvider, so the field name is the only thing that
   * separates the two.
   */
  public final Provider<Scheduler> mainSchedulerProvider;

  public JrawUserActions_Factory(Provider<BehaviorSubject<RedditClient>> clientSubjectProvider,
      Provider<Scheduler> bgSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.clientSubjectProvider = clientSubjectProvider;
    this.bgSchedulerProvider = bgSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public JrawUserActions get() {
    // The order mirrors the JrawUserActions constructor, background then main. Each call creates a
    // new instance from the values the providers return at that moment.
    return new JrawUserActions(clientSubjectProvider.get(), bgSchedulerProvider.get(),
        mainSchedulerProvider.get());
  }

  public static JrawUserActions_Factory create(Provider<BehaviorSubject<RedditClient>> clientSubjectProvider,
      Provider<Scheduler> bgSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    // Same as the constructor, with the parameters in the same order.
    return new JrawUserActions_Factory(clientSubjectProvider, bgSchedulerProvider, mainSchedulerProvider);
  }
}
