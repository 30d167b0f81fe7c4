/*
 * Builds a FetchSubmission for Dagger from five providers: the Reddit submissions API, the users
 * repository, the HTML parser and two RxJava schedulers. The static create method and the
 * constructor only store the providers. Nothing is resolved until get, which asks each provider
 * once per call.
 */
package xyz.elritix.live_for_reddit.data.interactors;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import xyz.elritix.live_for_reddit.data.repositories.UsersRepository;
import xyz.elritix.live_for_reddit.reddit.Reddit;
import xyz.elritix.reddithtml.RedditHtml;

public final class FetchSubmission_Factory implements Factory<FetchSubmission> {
  public final Provider<Reddit.Submissions> submissionsProvider;

  public final Provider<UsersRepository> usersRepoProvider;

  public final Provider<RedditHtml> parserProvider;

  public final Provider<Scheduler> bgSchedulerProvider;

  /**
   * Both scheduler providers have the same type, Provider<Scheduler>, so the compiler cannot catch
   * them being swapped. The background one must come fourth and the main one fifth, both in the
   * constructor and in create.
   */
  public final Provider<Scheduler> mainSchedulerProvider;

  public FetchSubmission_Factory(Provider<Reddit.Submissions> submissionsProvider,
      Provider<UsersRepository> usersRepoProvider, Provider<RedditHtml> parserProvider,
      Provider<Scheduler> bgSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.submissionsProvider = submissionsProvider;
    this.usersRepoProvider = usersRepoProvider;
    this.parserProvider = parserProvider;
    this.bgSchedulerProvider = bgSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public FetchSubmission get() {
    return new FetchSubmission(submissionsProvider.get(), usersRepoProvider.get(), parserProvider.get(), bgSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static FetchSubmission_Factory create(Provider<Reddit.Submissions> submissionsProvider,
      Provider<UsersRepository> usersRepoProvider, Provider<RedditHtml> parserProvider,
      Provider<Scheduler> bgSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new FetchSubmission_Factory(submissionsProvider, usersRepoProvider, parserProvider, bgSchedulerProvider, mainSchedulerProvider);
  }
}
