/*
 * Removes a comment found by id, or, when it still has replies, blanks its body, author and flair
 * in place so those replies keep their parent in the list.
 */
package xyz.elritix.live_for_reddit.ui.livethread.observablecomments.actions

import android.text.SpannableString

import xyz.elritix.live_for_reddit.ui.livethread.LiveComment

class DeleteCommentAction(val comment: LiveComment) : RedditAction {
    override fun apply(comments: MutableList<LiveComment>): Boolean {
        val index = comments.indexOfFirst { it.id == comment.id }
        // A missing or already blanked comment counts as no change, so true is returned.
        if (index == -1) return true
        val
                target = comments[index]

        if (target.author == "[deleted]") return true

        if (target.subject.replies.isNotEmpty()) {
            comments[index] = target.copy(body = SpannableString("[deleted]"), author = "[deleted]", flair = null)
        } else {
            comments.removeAt(index)
        }
        return false
    }
}
