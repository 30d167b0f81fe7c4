/*
 * Sets the interceptor's renewing flag on subscription, so concurrent requests skip starting
 * another renewal.
 */
package xyz.elritix.live_for_reddit.reddit.jraw

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class RenewTokenConsumer(private val interceptor: EarlyRenewTokenInterceptor) :
  Consumer<Disposable> {

  @Throws(Exception::class)
  override fun accept(disposable: Disposable) {
    interceptor.isRenewingToken = true
  }
}
