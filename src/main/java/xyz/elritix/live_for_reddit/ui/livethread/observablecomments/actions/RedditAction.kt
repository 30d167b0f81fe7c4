package xyz.elritix.live_for_reddit.ui.livethread.observablecomments.actions

import xyz.elritix.live_for_reddit.ui.livethread.LiveComment

/**
 * An action applied to a list of comments.
 * Returns true when the list was left unchanged.
 */
interface RedditAction {
    /**
     * Changes the list in place. A missing target also returns true.
     */
    fun apply(comments: MutableList<LiveComment>): Boolean
}
