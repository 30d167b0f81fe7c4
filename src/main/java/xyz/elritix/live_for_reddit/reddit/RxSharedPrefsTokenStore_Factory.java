/*
 * Builds RxSharedPrefsTokenStore instances from two providers, an Android Context and a
 * BehaviorSubject holding the list of stored users. The constructor and create() only keep the
 * providers, and values are requested from them only when get() runs.
 */
package xyz.elritix.live_for_reddit.reddit;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import javax.inject.Provider;

import xyz.elritix.live_for_reddit.data.User;

public final class RxSharedPrefsTokenStore_Factory implements Factory<RxSharedPrefsTokenStore> {
  public final Provider<Context> contextProvider;

  public final Provider<BehaviorSubject<List<User>>> storedUsersSubjectProvider;

  public RxSharedPrefsTokenStore_Factory(Provider<Context> contextProvider,
      Provider<BehaviorSubject<List<User>>> storedUsersSubjectProvider) {
    this.contextProvider = contextProvider;
    this.storedUsersSubjectProvider = storedUsersSubjectProvider;
  }

  @Override
  public RxSharedPrefsTokenStore get() {
    // Each call pulls values from both providers and constructs a new store, with the arguments in
    // the order the store's constructor takes them.
    return new RxSharedPrefsTokenStore(contextProvider.get(), storedUsersSubjectProvider.get());
  }

  public static RxSharedPrefsTokenStore_Factory create(Provider<Context> contextProvider,
      Provider<BehaviorSubject<List<User>>> storedUsersSubjectProvider) {
    return new RxSharedPrefsTokenStore_Factory(contextProvider, storedUsersSubjectProvider);
  }
}
