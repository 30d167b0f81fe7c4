/*
 * Inserts a reply next to the comment whose full name equals the reply's parent full name. For a
 * reply nested deeper than four levels, it only flags that parent as having more children.
 */
package xyz.elritix.live_for_reddit.ui.livethread.observablecomments.actions

import xyz.elritix.live_for_reddit.ui.livethread.LiveComment

class ReplyToCommentAction(parentId: String, val reply: LiveComment, val insertBelow: Boolean) : RedditAction {

    override fun apply(comments: MutableList<LiveComment>): Boolean {
        val parentIndex = comments.indexOfFirst { it.subject.fullName == reply.subject.parentFullName }
        if (parentIndex == -1) return true

        if(reply.depth > 4){
            if(comments[parentIndex].hasMoreChildren) return true
            comments[parentIndex] = comments[parentIndex].copy(hasMoreChildren = true)
        } else {
            // A reply already listed among the parent's replies is not inserted again.
            if (comments[parentIndex].subject.replies.contains(reply.subject)) {
                return true
            }

            // With the parent at index 3, insertBelow puts the reply at 4. Otherwise the reply
            // takes index 3 and pushes the parent to 4.
            if (insertBelow) {
                comments.add(parentIndex + 1, reply)
            } else {
                comments.add(parentIndex, reply)
            }
        }

        return false
    }
}
