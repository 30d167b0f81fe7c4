package xyz.elritix.live_for_reddit.reddit.jraw

import android.util.Log

import com.google.android.gms.common.wrappers.InstantApps

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

import java.util.Date

import net.zenvora.jraw.RedditClient

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Used to try to renew the Reddit token before
 * it expires
 */
class EarlyRenewTokenInterceptor(
    private val clientSubject: BehaviorSubject<RedditClient>,
    private val bgScheduler: Scheduler
) : Interceptor {

  /**
   * Set by RenewTokenConsumer on subscription and cleared when renewal completes or fails, so a
   * second renewal is not started meanwhile.
   */
  @Volatile
  var isRenewingToken = false

  override fun intercept(chain: Interceptor.Chain): Response {
    val url = chain.request().url().toString()
    // Token endpoint requests pass straight through, so they never trigger a renewal themselves.
    if (url.startsWith("https://www.reddit.com/api/v1/access_token")) {
      return chain.proceed(chain.request())
    }

    // Renewal errors are swallowed here; the request proceeds without waiting for renewal to
    // finish. The flag is checked and set under the lock, so concurrent requests start one renewal.
    synchronized(this) { clientSubject
        .take(1)
        .flatMapCompletable { client -> renewTokenEarlyIfNeeded(client) }
        .onErrorComplete()
        // This subscription needs to be separate
        // so that the chain keeps proceeding
        .subscribe() }

    return chain.proceed(chain.request())
  }

  fun renewTokenEarlyIfNeeded(client: RedditClient): Completable {
    // Completes at once when renewal is impossible, not yet due, or already under way.
    return if (!client.authManager.canRenew()) {
      Log.w(EarlyRenewTokenInterceptor::class.java.simpleName, "Cannot renew")
      Completable.complete()
    } else {
      val expiration = client.authManager.current!!.expiration
      // check 10 minutes into the future
      val now = Date()
      // Renewal window opens 10 minutes before expiry, e.g. expiration 3,600,000 ms gives
      // renewTime 3,000,000 ms.
      val renewTime = Date(expiration.time - (10 * 60 * 1000))
      InstantApps.logD(this, "Expiration: ${expiration.time}")
      InstantApps.logD(this, "Renewal   : ${renewTime.time}")
      InstantApps.logD(this, "Now       : ${now.time}")
      if (now.after(renewTime)) {
        // Refresh the token

        if (isRenewingToken) {
          Completable.complete()
        } else {

          Completable.fromAction { client.authManager.renew() }
              .subscribeOn(bgScheduler)
              .doOnSubscribe(RenewTokenConsumer(this))
              .doOnTerminate { isRenewingToken = false }
        }
      } else {
        Completable.complete()
      }
    }
  }
}
