/*
 * Hands Dagger the RedditHtml parser from AppModule's companion object. The factory has no state,
 * so create always returns the one shared instance from InstanceHolder.
 */
package xyz.elritix.live_for_reddit.di;

import com.google.android.gms.common.wrappers.InstantApps;

import dagger.internal.Factory;

import xyz.elritix.reddithtml.RedditHtml;

public final class AppModule_RedditHtmlFactory implements Factory<RedditHtml> {
  @Override
  public RedditHtml get() {
    // The companion method runs on every get, so any reuse of a parser is decided there.
    RedditHtml html = AppModule.Companion.redditHtml();
    InstantApps.checkNotNull(html, "Cannot return null from a non-@Nullable @Provides method");
    return html;
  }

  public static final class InstanceHolder {
    public static final AppModule_RedditHtmlFactory INSTANCE = new AppModule_RedditHtmlFactory();
  }

  public static AppModule_RedditHtmlFactory create() {
    return InstanceHolder.INSTANCE;
  }
}
