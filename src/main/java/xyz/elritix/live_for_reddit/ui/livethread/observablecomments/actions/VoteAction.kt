/*
 * Sets the vote on the comment with the given id and shifts its score by the difference between
 * the old and new vote values.
 */
package xyz.elritix.live_for_reddit.ui.livethread.observablecomments.actions

import net.zenvora.jraw.models.VoteDirection

import xyz.elritix.live_for_reddit.ui.livethread.LiveComment

class VoteAction(val direction: VoteDirection, val id: String) : RedditAction {

    override fun apply(comments: MutableList<LiveComment>): Boolean {
        val index = comments.indexOfFirst { it.id == id }
        if (index == -1) return true
        // Returning here means the inner else branches below are never reached. The outer when
        // covers every direction, and only a pair with the same direction falls through to else.
        if (comments[index].vote == direction) return true

        val oldComment = comments[index]

        val voteValue = when (oldComment.vote) {
            VoteDirection.UP -> when (direction) {
                VoteDirection.DOWN -> -2
                VoteDirection.NONE -> -1
                else -> throw RuntimeException("Should never happen")
            }
            VoteDirection.DOWN -> when (direction) {
                VoteDirection.UP -> 2
                VoteDirection.NONE -> 1
                else -> throw RuntimeException("Should never happen")
            }
            VoteDirection.NONE -> when (direction) {
                VoteDirection.UP -> 1
                VoteDirection.DOWN -> -1
                else -> throw RuntimeException("Should never happen")
            }
        }
        // For example, a score of 10 with an UP vote changed to DOWN adds -2, giving 8.
        comments[index] = oldComment.copy(vote = direction, score = oldComment.score + voteValue)
        return false
    }
}
