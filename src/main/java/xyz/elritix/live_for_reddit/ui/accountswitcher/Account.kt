package xyz.elritix.live_for_reddit.ui.accountswitcher

import xyz.elritix.live_for_reddit.data.User

/**
 * Holder for a User model and for whether they are the currently signed-in user
 */
data class Account(val user: User,
                   val isLoggedIn: Boolean)
