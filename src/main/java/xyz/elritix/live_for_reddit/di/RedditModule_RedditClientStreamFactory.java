/*
 * Hands Dagger the BehaviorSubject of RedditClient values from RedditModule's companion object,
 * through one lazily created, stateless factory.
 */
package xyz.elritix.live_for_reddit.di;

import com.google.android.gms.common.wrappers.InstantApps;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import net.zenvora.jraw.RedditClient;

public final class RedditModule_RedditClientStreamFactory implements Factory<BehaviorSubject<RedditClient>> {
  @Override
  public BehaviorSubject<RedditClient> get() {
    // Each get calls redditClientStream again. Consumers see one another's client updates only if
    // it returns the same subject each time.
    BehaviorSubject<RedditClient> subject = RedditModule.Companion.redditClientStream();
    InstantApps.checkNotNull(subject, "Cannot return null from a non-@Nullable @Provides method");
    return subject;
  }

  public static final class InstanceHolder {
    public static final RedditModule_RedditClientStreamFactory INSTANCE = new RedditModule_RedditClientStreamFactory();
  }

  public static RedditModule_RedditClientStreamFactory create() {
    return InstanceHolder.INSTANCE;
  }
}
