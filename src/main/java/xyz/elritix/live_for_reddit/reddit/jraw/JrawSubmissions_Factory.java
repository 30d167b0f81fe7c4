/*
 * Constructs JrawSubmissions from a provider of the RedditClient subject plus background and main
 * Scheduler providers, each queried only inside get().
 */
package xyz.elritix.live_for_reddit.reddit.jraw;

import dagger.internal.Factory;

import io.reactivex.Scheduler;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

import net.zenvora.jraw.RedditClient;

public final class JrawSubmissions_Factory implements Factory<JrawSubmissions> {
  public final Provider<BehaviorSubject<RedditClient>> clientSubjectProvider;

  public final Provider<Scheduler> bgSchedulerProvider;

  public final Provider<Scheduler> mainSchedulerProvider;

  public JrawSubmissions_Factory(Provider<BehaviorSubject<RedditClient>> clientSubjectProvider,
      Provider<Scheduler> bgSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.clientSubjectProvider = clientSubjectProvider;
    this.bgSchedulerProvider = bgSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public JrawSubmissions get() {
    // The background scheduler goes before the main one. Both are Scheduler, so the compiler would
    // not catch a swap here. Every call builds a new instance.
    return new JrawSubmissions(clientSubjectProvider.get(), bgSchedulerProvider.get(),
        mainSchedulerProvider.get());
  }

  public static JrawSubmissions_Factory create(Provider<BehaviorSubject<RedditClient>> clientSubjectProvider,
      Provider<Scheduler> bgSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    // Equivalent to the constructor, taking the providers in the same order.
    return new JrawSubmissions_Factory(clientSubjectProvider, bgSchedulerProvider, mainSchedulerProvider);
  }
}
