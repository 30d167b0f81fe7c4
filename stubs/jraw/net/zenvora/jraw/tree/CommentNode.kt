// Stand-in for the Reddit client library's comment tree: CommentNode (a post or comment with its loaded replies),
// RootCommentNode (the submission, depth 0) and TreeTraversalOrder.
package net.zenvora.jraw.tree

import net.zenvora.jraw.models.Comment
import net.zenvora.jraw.models.MoreChildren
import net.zenvora.jraw.models.NestedIdentifiable
import net.zenvora.jraw.models.PublicContribution
import net.zenvora.jraw.models.Submission

enum class TreeTraversalOrder { PRE_ORDER, POST_ORDER }

open class CommentNode<T : PublicContribution<*>> internal constructor(
    val subject: T, val depth: Int, replies: List<NestedIdentifiable>
) {
    val replies: List<CommentNode<Comment>> =
        replies.filterIsInstance<Comment>().map { CommentNode(it, depth + 1, it.replies ?: emptyList()) }
    private val more = replies.any { it is MoreChildren }

    /** True when Reddit left some replies out ("more"): the request's depth or limit cut them. */
    fun hasMoreChildren() = more

    /** This node and every one below it. */
    fun walkTree(order: TreeTraversalOrder = TreeTraversalOrder.PRE_ORDER): List<CommentNode<Comment>> =
        ArrayList<CommentNode<Comment>>().also { walk(order, it) }

    @Suppress("UNCHECKED_CAST")
    private fun walk(order: TreeTraversalOrder, out: MutableList<CommentNode<Comment>>) {
        if (order == TreeTraversalOrder.PRE_ORDER) out += this as CommentNode<Comment>
        replies.forEach { it.walk(order, out) }
        if (order == TreeTraversalOrder.POST_ORDER) out += this as CommentNode<Comment>
    }
}

class RootCommentNode internal constructor(subject: Submission, replies: List<NestedIdentifiable>) :
    CommentNode<Submission>(subject, 0, replies)
