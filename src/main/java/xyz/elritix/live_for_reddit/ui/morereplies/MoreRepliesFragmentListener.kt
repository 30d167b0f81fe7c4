package xyz.elritix.live_for_reddit.ui.morereplies

/**
 * MoreRepliesView's listener, set by the MoreRepliesFragment that shows it: the view reaches the fragment, its
 * arguments and view model through it.
 */
abstract class MoreRepliesFragmentListener(val fragment: MoreRepliesFragment) : MoreRepliesView.Listener
