/*
 * Builds JrawAccountManager from five providers: the RedditClient subject, an AccountHelper, the
 * users repository and two Schedulers. The constructor and create() only store the providers, and
 * nothing is fetched from them until get() builds a manager.
 */
package xyz.elritix.live_for_reddit.reddit.jraw;

import dagger.internal.Factory;

import io.reactivex.Scheduler;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

import net.zenvora.jraw.RedditClient;
import net.zenvora.jraw.oauth.AccountHelper;

import xyz.elritix.live_for_reddit.data.repositories.UsersRepository;

public final class JrawAccountManager_Factory implements Factory<JrawAccountManager> {
  public final Provider<BehaviorSubject<RedditClient>> clientSubjectProvider;

  public final Provider<AccountHelper> helperProvider;

  public final Provider<UsersRepository> usersRepoProvider;

  /**
   * Both scheduler providers have the same type, so only their position tells the background
   * scheduler from the main one.
   */
  public final Provider<Scheduler> bgSchedulerProvider;

  public final Provider<Scheduler> mainSchedulerProvider;

  public JrawAccountManager_Factory(Provider<BehaviorSubject<RedditClient>> clientSubjectProvider,
      Provider<AccountHelper> helperProvider, Provider<UsersRepository> usersRepoProvider,
      Provider<Scheduler> bgSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.clientSubjectProvider = clientSubjectProvider;
    this.helperProvider = helperProvider;
    this.usersRepoProvider = usersRepoProvider;
    this.bgSchedulerProvider = bgSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public JrawAccountManager get() {
    // Arguments follow the manager's constructor order. Swapping the two Scheduler values would
    // still compile but would run work on the wrong scheduler. Each call returns a new manager.
    return new JrawAccountManager(clientSubjectProvider.get(), helperProvider.get(),
        usersRepoProvider.get(), bgSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static JrawAccountManager_Factory create(Provider<BehaviorSubject<RedditClient>> clientSubjectProvider,
      Provider<AccountHelper> helperProvider, Provider<UsersRepository> usersRepoProvider,
      Provider<Scheduler> bgSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    // Equivalent to calling the constructor, with the providers in the same order.
    return new JrawAccountManager_Factory(clientSubjectProvider, helperProvider, usersRepoProvider, bgSchedulerProvider, mainSchedulerProvider);
  }
}
