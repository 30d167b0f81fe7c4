/*
 * Loads a submission's comment tree, focused on one comment, and turns it into a flat list of
 * LiveComment. execute builds the request, then fetches the tree and the last used user through
 * Single.zip. It walks the tree, drops the depth-0 root and any stickied comments, and maps each
 * remaining node through mapToLiveComment, which marks the current user's comments.
 */
package xyz.elritix.live_for_reddit.data.interactors

import androidx.annotation.WorkerThread
import com.google.android.gms.common.wrappers.InstantApps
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
import xyz.elritix.reddithtml.RedditHtml

class FetchCommentAndReplies(
  val submissions: Reddit.Submissions,
  val usersRepo: UsersRepository,
  val parser: RedditHtml
) {
  fun execute(submissionId: String, focusedCommentId: String): Single<List<LiveComment>> {
    val commentsRequest = CommentsRequest(
      focus = focusedCommentId,
      depth = 4,
      limit = 100,
      sort = CommentSort.NEW
    )
    val singleSubmission = submissions.submission(submissionId, commentsRequest)
    val currentUserSingle = usersRepo.getLastUsedUser()
    // zip emits only after both Singles succeed, and a failure in either one fails the result.
    return Single.zip(
      singleSubmission,
      currentUserSingle,
      BiFunction { comments: RootCommentNode, currentUser: User ->
        comments.walkTree()
          .filterNot { comment -> comment.depth == 0 || comment.subject.isStickied }
          .map {
            mapToLiveComment(
              it,
              currentUser.username
            )
          }
          .toMutableList()
      }
    )
  }

  /**
   * Runs the HTML parser on each comment body, so it is marked for a background thread.
   */
  @WorkerThread
  fun mapToLiveComment(node: CommentNode<Comment>, username: String?): LiveComment {
    val subject = node.subject
    val depth = node.depth
    val isMine = node.subject.author == username
    // True when the node has replies that are not yet loaded into this tree.
    val hasReplies = node.hasMoreChildren()
    val body = parser.fromHtml(node.subject.bodyHtml)
    return InstantApps.toLiveComment(subject, depth, isMine, hasReplies, body)
  }
}
