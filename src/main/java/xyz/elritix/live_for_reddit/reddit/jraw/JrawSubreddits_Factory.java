/*
 * Produces JrawSubreddits instances from a provider of the RedditClient subject and a provider of
 * a background Scheduler.
 */
package xyz.elritix.live_for_reddit.reddit.jraw;

import dagger.internal.Factory;

import io.reactivex.Scheduler;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

import net.zenvora.jraw.RedditClient;

public final class JrawSubreddits_Factory implements Factory<JrawSubreddits> {
  public final Provider<BehaviorSubject<RedditClient>> clientSubjectProvider;

  public final Provider<Scheduler> bgSchedulerProvider;

  public JrawSubreddits_Factory(Provider<BehaviorSubject<RedditClient>> clientSubjectProvider,
      Provider<Scheduler> bgSchedulerProvider) {
    this.clientSubjectProvider = clientSubjectProvider;
    this.bgSchedulerProvider = bgSchedulerProvider;
  }

  @Override
  public JrawSubreddits get() {
    // Both providers are asked for a value on each call and a new JrawSubreddits is built from
    // them, so the factory holds only the providers themselves.
    return new JrawSubreddits(clientSubjectProvider.get(), bgSchedulerProvider.get());
  }

  public static JrawSubreddits_Factory create(Provider<BehaviorSubject<RedditClient>> clientSubjectProvider,
      Provider<Scheduler> bgSchedulerProvider) {
    // Returns a new factory on each call.
    return new JrawSubreddits_Factory(clientSubjectProvider, bgSchedulerProvider);
  }
}
