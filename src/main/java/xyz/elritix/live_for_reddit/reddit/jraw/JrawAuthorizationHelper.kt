/*
 * Adds a new user through the browser OAuth flow, backed by one StatefulAuthHelper created at
 * construction.
 */
package xyz.elritix.live_for_reddit.reddit.jraw

import io.reactivex.Completable
import io.reactivex.Scheduler

import net.zenvora.jraw.oauth.AccountHelper
import net.zenvora.jraw.oauth.StatefulAuthHelper

import xyz.elritix.live_for_reddit.reddit.Reddit

class JrawAuthorizationHelper(
    accountHelper: AccountHelper,
    private val bgScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : Reddit.AuthorizationHelper {

  /**
   * Because it is created once, each instance handles one flow, and all three calls must go to the
   * same instance.
   */
  private val authHelper: StatefulAuthHelper = accountHelper.switchToNewUser()

  override fun authenticate(url: String): Completable {
    return Completable.fromAction {
      // The code exchange runs on bgScheduler; completion is delivered on mainScheduler.
      authHelper.onUserChallenge(url)
    }
        .subscribeOn(bgScheduler)
        .observeOn(mainScheduler)
  }

  override fun isFinalRedirectUrl(url: String) = authHelper.isFinalRedirectUrl(url)

  override fun authorizationUrl(): String {
    return authHelper.getAuthorizationUrl(true, true, "identity",
        "read", "edit", "submit", "vote", "mysubreddits")
  }
}
