/*
 * Hands Dagger the BehaviorSubject carrying the saved users list from RedditModule's companion
 * object. create always returns the single factory held in InstanceHolder.
 */
package xyz.elritix.live_for_reddit.di;

import com.google.android.gms.common.wrappers.InstantApps;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import xyz.elritix.live_for_reddit.data.User;

public final class RedditModule_SavedUsersStreamFactory implements Factory<BehaviorSubject<List<User>>> {
  @Override
  public BehaviorSubject<List<User>> get() {
    // Its type matches the stored-users provider that SharedPrefsUsersRepository_Factory takes.
    // Holders share one list only if savedUsersStream returns the same subject on each call.
    BehaviorSubject<List<User>> subject = RedditModule.Companion.savedUsersStream();
    InstantApps.checkNotNull(subject, "Cannot return null from a non-@Nullable @Provides method");
    return subject;
  }

  public static final class InstanceHolder {
    public static final RedditModule_SavedUsersStreamFactory INSTANCE = new RedditModule_SavedUsersStreamFactory();
  }

  public static RedditModule_SavedUsersStreamFactory create() {
    return InstanceHolder.INSTANCE;
  }
}
