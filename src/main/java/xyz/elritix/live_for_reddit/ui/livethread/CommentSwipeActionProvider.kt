/*
 * Builds one fixed set of comment swipe actions at construction and exposes it through
 * swipeActions: reply and more in the right list, upvote and downvote in the left. The label
 * resources also serve as action identities, compared in CommentActionIconProvider and
 * LiveCommentItemView.
 */
package xyz.elritix.live_for_reddit.ui.livethread

import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.ui.common.swipe.SwipeAction
import xyz.elritix.live_for_reddit.ui.common.swipe.SwipeActions
import xyz.elritix.live_for_reddit.ui.common.swipe.SwipeActionsHolder

class CommentSwipeActionProvider {
  val swipeActions: SwipeActions

  init {
    // Within each list the ripple trigger fractions rise from 0.4 to 0.8.
    val rightActions = listOf(
        SwipeAction(labelRes = R.string.live_thread_swipe_action_reply, colorRes = R.color.live_thread_reply_color, rippleTriggerFraction = 0.4f),
        SwipeAction(labelRes = R.string.live_thread_swipe_action_more, colorRes = R.color.live_thread_more_color, rippleTriggerFraction = 0.8f)
    )
    val leftActions = listOf(
        SwipeAction(labelRes = R.string.live_thread_swipe_action_upvote, colorRes = R.color.live_thread_upvote_color, rippleTriggerFraction = 0.4f),
        SwipeAction(labelRes = R.string.live_thread_swipe_action_downvote, colorRes = R.color.live_thread_downvote_color, rippleTriggerFraction = 0.8f)
    )
    swipeActions = SwipeActions(SwipeActionsHolder(rightActions), SwipeActionsHolder(leftActions))
  }
}
