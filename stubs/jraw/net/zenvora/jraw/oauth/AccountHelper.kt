// Stand-in for the Reddit client library's AccountHelper: switches between the userless account and the users of the
// token store (renewing a token that has expired), starts a new user's sign-in, and tells its listener of each switch.
package net.zenvora.jraw.oauth

import java.util.Date
import net.zenvora.jraw.RedditClient

class AccountHelper internal constructor(private val auth: OAuthContext) {
    private var listener: ((RedditClient) -> Unit)? = null

    fun onSwitch(listener: (RedditClient) -> Unit) {
        this.listener = listener
    }

    fun switchToUserless() = switchTo(USERLESS)

    fun switchToUser(username: String) = switchTo(username)

    fun switchToNewUser() = StatefulAuthHelper(auth, ::switchTo)

    private fun switchTo(username: String): RedditClient {
        val manager = AuthManager(auth, username, auth.store.fetchLatest(username))
        if (manager.current?.expiration?.after(Date()) != true) {
            check(manager.canRenew()) { "No unexpired token or refresh token stored for $username" }
            manager.renew()
        }
        return RedditClient(auth.http, manager).also { listener?.invoke(it) }
    }
}
