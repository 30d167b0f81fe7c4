/*
 * Forwards an account's user to the adapter's onLoginEvent for id 0 or onRemoveEvent for id 1; any
 * other id throws NullPointerException.
 */
package unnamed

import xyz.elritix.live_for_reddit.ui.accountswitcher.Account
import xyz.elritix.live_for_reddit.ui.accountswitcher.AccountsAdapter

class AccountsAdapterLambda(private val id: Int, private val adapter: AccountsAdapter) :
    (Account) -> Unit {
    override fun invoke(account: Account) {
        when (id) {
            0 -> adapter.onLoginEvent.invoke(account.user)
            1 -> adapter.onRemoveEvent.invoke(account.user)
            else -> throw NullPointerException()
        }
    }
}
