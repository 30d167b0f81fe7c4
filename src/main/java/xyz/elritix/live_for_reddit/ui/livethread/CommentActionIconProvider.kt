/*
 * Supplies the icon shown for a comment swipe action, picked by the action's label string resource
 * alone; triggeredAction is not consulted. Labels act as keys, so each label defined in
 * CommentSwipeActionProvider needs a branch here.
 */
package xyz.elritix.live_for_reddit.ui.livethread

import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.ui.common.swipe.SwipeAction
import xyz.elritix.live_for_reddit.ui.common.swipe.SwipeActionIconView
import xyz.elritix.live_for_reddit.ui.common.swipe.SwipeableLayout

class CommentActionIconProvider : SwipeableLayout.SwipeActionIconProvider {
  override fun showSwipeActionIcon(
    imageView: SwipeActionIconView,
    triggeredAction: SwipeAction?,
    newAction: SwipeAction
  ) {
    when (newAction.labelRes) {
      R.string.live_thread_swipe_action_upvote -> imageView.setImageResource(R.drawable.ic_vote_upvote_24dp)
      R.string.live_thread_swipe_action_downvote -> imageView.setImageResource(R.drawable.ic_vote_downvote_24dp)
      R.string.live_thread_swipe_action_reply -> imageView.setImageResource(R.drawable.ic_reply_24dp)
      R.string.live_thread_swipe_action_more -> imageView.setImageResource(R.drawable.ic_more_actions_24dp)
      else -> {
        // A label without a branch throws, so adding a new swipe action also means adding its icon
        // here.
        throw UnsupportedOperationException("Unknown swipe action: $newAction")
      }
    }
  }
}
