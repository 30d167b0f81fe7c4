package xyz.elritix.live_for_reddit.ui.common.swipe

/**
 * A view holder whose row RecyclerSwipeListener can swipe.
 */
interface ViewHolderWithSwipeActions {
  fun getSwipeLayout(): SwipeableLayout
}
