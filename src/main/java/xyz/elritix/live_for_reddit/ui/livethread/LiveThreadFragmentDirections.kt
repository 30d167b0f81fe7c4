/*
 * Navigation actions that leave the live thread screen. One goes to the more-replies screen and
 * carries a comment id and a thread id in a Bundle. The other goes to settings with no arguments.
 * The private constructor leaves the companion factories as the only entry points.
 */
package xyz.elritix.live_for_reddit.ui.livethread

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import xyz.elritix.live_for_reddit.R

class LiveThreadFragmentDirections private constructor() {
  data class ActionLiveThreadFragmentToMoreRepliesFragment(
    val focusedCommentId: String,
    val threadId: String
  ) : NavDirections {
    /**
     * The destination is the one declared for this action id in the navigation resources.
     */
    override fun getActionId() = R.id.action_liveThreadFragment_to_moreRepliesFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // These keys must match the names under which the destination reads its arguments.
      result.putString("focusedCommentId", this.focusedCommentId)
      result.putString("threadId", this.threadId)
      return result
    }
  }

  companion object {
    fun actionLiveThreadFragmentToMoreRepliesFragment(focusedCommentId: String,
        threadId: String): NavDirections = ActionLiveThreadFragmentToMoreRepliesFragment(focusedCommentId,
        threadId)

    fun actionLiveThreadFragmentToSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_liveThreadFragment_to_settingsFragment)
  }
}
