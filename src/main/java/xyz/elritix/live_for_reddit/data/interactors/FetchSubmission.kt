package xyz.elritix.live_for_reddit.data.interactors

import xyz.elritix.live_for_reddit.ui.livethread.toLiveComment
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import net.zenvora.jraw.models.Comment
import net.zenvora.jraw.models.CommentSort
import net.zenvora.jraw.references.CommentsRequest
import net.zenvora.jraw.tree.CommentNode
import net.zenvora.jraw.tree.RootCommentNode

import xyz.elritix.live_for_reddit.data.User
import xyz.elritix.live_for_reddit.data.repositories.UsersRepository
import xyz.elritix.live_for_reddit.reddit.Reddit
import xyz.elritix.live_for_reddit.ui.livethread.LiveComment
import xyz.elritix.live_for_reddit.ui.livethread.LiveThread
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

  /** Fetch the thread with its comments for the current user, mapped off the main thread, delivered on the main scheduler */
  fun execute(id: String): Single<LiveThread> =
      Single.zip(submissions.submission(id, request), usersRepo.getLastUsedUser(),
          BiFunction { root: RootCommentNode, user: User -> root to user })
          .observeOn(bgScheduler)
          .map(LiveThreadMapper(this))
          .observeOn(mainScheduler)
}
