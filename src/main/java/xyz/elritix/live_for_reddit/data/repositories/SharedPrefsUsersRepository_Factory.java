/*
 * Builds a SharedPrefsUsersRepository for Dagger from three providers: a string preference for the
 * username, a BehaviorSubject carrying the list of stored users, and the shared-preferences token
 * store. Each get call resolves all three and constructs a fresh repository. create is a static
 * shortcut to the constructor.
 */
package xyz.elritix.live_for_reddit.data.repositories;

import com.f2prateek.rx.preferences2.Preference;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import javax.inject.Provider;

import xyz.elritix.live_for_reddit.data.User;
import xyz.elritix.live_for_reddit.reddit.RxSharedPrefsTokenStore;

public final class SharedPrefsUsersRepository_Factory implements Factory<SharedPrefsUsersRepository> {
  public final Provider<Preference<String>> usernamePrefsProvider;

  /**
   * A BehaviorSubject replays its latest list to new subscribers. Repositories built by separate
   * get calls share user updates only if this provider hands out one shared subject rather than a
   * new one per call.
   */
  public final Provider<BehaviorSubject<List<User>>> storedUsersSubjectProvider;

  public final Provider<RxSharedPrefsTokenStore> tokenStoreProvider;

  public SharedPrefsUsersRepository_Factory(Provider<Preference<String>> usernamePrefsProvider,
      Provider<BehaviorSubject<List<User>>> storedUsersSubjectProvider,
      Provider<RxSharedPrefsTokenStore> tokenStoreProvider) {
    this.usernamePrefsProvider = usernamePrefsProvider;
    this.storedUsersSubjectProvider = storedUsersSubjectProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public SharedPrefsUsersRepository get() {
    return new SharedPrefsUsersRepository(usernamePrefsProvider.get(), storedUsersSubjectProvider.get(), tokenStoreProvider.get());
  }

  public static SharedPrefsUsersRepository_Factory create(Provider<Preference<String>> usernamePrefsProvider,
      Provider<BehaviorSubject<List<User>>> storedUsersSubjectProvider,
      Provider<RxSharedPrefsTokenStore> tokenStoreProvider) {
    return new SharedPrefsUsersRepository_Factory(usernamePrefsProvider, storedUsersSubjectProvider, tokenStoreProvider);
  }
}
