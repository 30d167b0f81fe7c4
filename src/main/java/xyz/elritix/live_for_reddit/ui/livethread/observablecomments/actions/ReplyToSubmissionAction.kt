/*
 * Puts a reply to the submission at the top of the list, unless an equal comment is already
 * present.
 */
package xyz.elritix.live_for_reddit.ui.livethread.observablecomments.actions

import xyz.elritix.live_for_reddit.ui.livethread.LiveComment

class ReplyToSubmissionAction(val reply: LiveComment) : RedditAction {
    override fun apply(comments: MutableList<LiveComment>): Boolean {
        if (comments.contains(reply)) return true
        comments.add(0, reply)
        return false
    }
}
