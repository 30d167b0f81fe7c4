/*
 * Builds a FetchCommentAndReplies for Dagger from three providers kept in fields. Each call to get
 * asks every provider for a value and passes the Reddit submissions API, the users repository and
 * the HTML parser to the constructor, in that order.
 */
package xyz.elritix.live_for_reddit.data.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import xyz.elritix.live_for_reddit.data.repositories.UsersRepository;
import xyz.elritix.live_for_reddit.reddit.Reddit;
import xyz.elritix.reddithtml.RedditHtml;

public final class FetchCommentAndReplies_Factory implements Factory<FetchCommentAndReplies> {
  public final Provider<Reddit.Submissions> submissionsProvider;

  public final Provider<UsersRepository> usersRepoProvider;

  public final Provider<RedditHtml> parserProvider;

  public FetchCommentAndReplies_Factory(Provider<Reddit.Submissions> submissionsProvider,
      Provider<UsersRepository> usersRepoProvider, Provider<RedditHtml> parserProvider) {
    this.submissionsProvider = submissionsProvider;
    this.usersRepoProvider = usersRepoProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public FetchCommentAndReplies get() {
    // Providers are read on every call rather than at construction, so whether instances are
    // shared depends on how each provider is scoped.
    return new FetchCommentAndReplies(submissionsProvider.get(), usersRepoProvider.get(), parserProvider.get());
  }

  public static FetchCommentAndReplies_Factory create(Provider<Reddit.Submissions> submissionsProvider,
      Provider<UsersRepository> usersRepoProvider, Provider<RedditHtml> parserProvider) {
    return new FetchCommentAndReplies_Factory(submissionsProvider, usersRepoProvider, parserProvider);
  }
}
