/*
 * Swaps in the new body for the comment with a matching id.
 */
package xyz.elritix.live_for_reddit.ui.livethread.observablecomments.actions

import xyz.elritix.live_for_reddit.ui.livethread.LiveComment

class EditCommentAction(val comment: LiveComment) : RedditAction {
    override fun apply(comments: MutableList<LiveComment>): Boolean {
        val index = comments.indexOfFirst { it.id == comment.id }
        if (index == -1) return true
        // Bodies are compared as plain text, so a body that differs only in spans counts as
        // unchanged and true is returned.
        if (comments[index].body.toString() == comment.body.toString()) return true

        comments[index] = comments[index].copy(body = comment.body)
        return false
    }
}
