/*
 * Binds one User to mapToLiveComment, giving LiveThreadMapper a one-argument function for each
 * comment node.
 */
package xyz.elritix.live_for_reddit.data.interactors

import net.zenvora.jraw.models.Comment
import net.zenvora.jraw.tree.CommentNode

import xyz.elritix.live_for_reddit.data.User
import xyz.elritix.live_for_reddit.ui.livethread.LiveComment

class LiveCommentMapper(private val threadMapper: LiveThreadMapper, private val user: User) : (CommentNode<out Comment>) -> LiveComment {
  /**
   * The username lets the user's own comments be flagged.
   */
  override fun invoke(node: CommentNode<out Comment>) = threadMapper.fetchSubmission.mapToLiveComment(node, user.username)

}
