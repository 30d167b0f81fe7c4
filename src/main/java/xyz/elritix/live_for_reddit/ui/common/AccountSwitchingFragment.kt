package xyz.elritix.live_for_reddit.ui.common

/**
 * A fragment whose toolbar carries the account icon that opens the account switcher.
 */
interface AccountSwitchingFragment {
    val toolbar: AccountIconToolbar
}
