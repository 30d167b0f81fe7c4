/*
 * Casts target according to id: 0 renews the RedditClient's token through its authManager, while 1
 * clears the EarlyRenewTokenInterceptor's isRenewingToken flag and calls logD. Other ids throw
 * NullPointerException.
 */
package unnamed

import com.google.android.gms.common.wrappers.InstantApps
import io.reactivex.functions.Action
import net.zenvora.jraw.RedditClient
import xyz.elritix.live_for_reddit.reddit.jraw.EarlyRenewTokenInterceptor

class RenewTokenAction(private val id: Int, private val target: Any) : Action {
    override fun run() {
        when (id) {
            0 -> (target as RedditClient).authManager.renew()
            1 ->
                with(target as EarlyRenewTokenInterceptor) {
                    isRenewingToken = false
                    InstantApps.logD(this, "Renewing token success")
                }
            else -> throw NullPointerException()
        }
    }
}
