/*
 * Builds the navigation actions that leave the more-replies screen: one reopens the same screen
 * for another comment and thread, and the other goes to settings with no arguments.
 */
package xyz.elritix.live_for_reddit.ui.morereplies

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import xyz.elritix.live_for_reddit.R

class MoreRepliesFragmentDirections private constructor() {
    data class ActionMoreRepliesFragmentSelf(
        val focusedCommentId: String, val threadId: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_moreRepliesFragment_self

        /**
         * The keys written here must match the ones MoreRepliesFragmentArgs.fromBundle reads, or
         * that read throws for a missing argument.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("focusedCommentId", this.focusedCommentId)
            result.putString("threadId", this.threadId)
            return result
        }
    }

    companion object {
        @CheckResult
        fun actionMoreRepliesFragmentSelf(
            focusedCommentId: String, threadId: String
        ): NavDirections = ActionMoreRepliesFragmentSelf(focusedCommentId, threadId)

        @CheckResult
        fun actionMoreRepliesFragmentToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreRepliesFragment_to_settingsFragment)
    }
}
