package xyz.elritix.live_for_reddit.data.interactors

import xyz.elritix.live_for_reddit.ui.livethread.toLiveComment
import io.reactivex.Scheduler

import net.zenvora.jraw.models.Comment
import net.zenvora.jraw.models.CommentSort
import net.zenvora.jraw.references.CommentsRequest
import net.zenvora.jraw.tree.CommentNode

import xyz.elritix.live_for_reddit.data.repositories.UsersRepository
import xyz.elritix.live_for_reddit.reddit.Reddit
import xyz.elritix.live_for_reddit.ui.livethread.LiveComment
import xyz.elritix.reddithtml.RedditHtml

/** Fetch the comments of a [Submission] */
class FetchSubmission(val submissions: Reddit.Submissions,
                      val usersRepo: UsersRepository,
                      val parser: RedditHtml,
                      val bgScheduler: Scheduler,
                      val mainScheduler: Scheduler) {
  /** How the comments will be requested */
  val request = CommentsRequest(sort = CommentSort.NEW, limit = 300, depth = 4)

  /** Map a [CommentNode] to a [LiveComment] */
  fun mapToLiveComment(node: CommentNode<out Comment>, username: String?): LiveComment = with(node) {
    // The author flag is true only when the author equals username, so a null username matches no
    // non-null author. hasMoreChildren marks nodes whose replies were cut off by the request's
    // limit of 300 or depth of 4.
    subject.toLiveComment(depth, subject.author == username, hasMoreChildren(), parser.fromHtml(subject.bodyHtml))
  }
}
