package xyz.elritix.live_for_reddit.data.interactors

import net.zenvora.jraw.models.Comment
import net.zenvora.jraw.tree.CommentNode

/** Filter the comments based on: depth is 0 or stickied */
val isRootOrStickied: (CommentNode<out Comment>) -> Boolean = { it.depth == 0 || it.subject.isStickied }
