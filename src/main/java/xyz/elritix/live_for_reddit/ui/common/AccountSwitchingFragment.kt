package xyz.elritix.live_for_reddit.ui.common

/**
 * Marker interface for account switching fragments.
 */
interface AccountSwitchingFragment
