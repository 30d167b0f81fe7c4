/*
 * Runs on the background scheduler inside FetchSubmission.execute, turning the zipped comment tree
 * and last used user into a LiveThread.
 */
package xyz.elritix.live_for_reddit.data.interactors

import io.reactivex.functions.Function

import kotlin.Pair

import net.zenvora.jraw.tree.RootCommentNode
import net.zenvora.jraw.tree.TreeTraversalOrder

import xyz.elritix.live_for_reddit.data.User
import xyz.elritix.live_for_reddit.ui.livethread.LiveThread

/** Build a [LiveThread] from the comment tree of a submission and the current user */
class LiveThreadMapper(val fetchSubmission: FetchSubmission) : Function<Pair<RootCommentNode, User>, LiveThread> {
  /**
   * Walks the tree post-order, so children come before their parents, drops depth-0 and stickied
   * nodes, and maps the rest.
   */
  override fun apply(rootAndUser: Pair<RootCommentNode, User>) = rootAndUser.let { (root, user) ->
    LiveThread(
    submission = root.subject,
    comments = root.walkTree(TreeTraversalOrder.POST_ORDER)
        .asSequence()
        .filterNot(isRootOrStickied)
        .map(LiveCommentMapper(this, user))
        .toList()
    )
  }
}
