/*
 * Loads a submission's comment tree with the client currently held in the shared subject.
 */
package xyz.elritix.live_for_reddit.reddit.jraw

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.references.CommentsRequest
import net.zenvora.jraw.tree.RootCommentNode

import xyz.elritix.live_for_reddit.reddit.Reddit

class JrawSubmissions(
    private val clientSubject: BehaviorSubject<RedditClient>,
    private val bgScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : Reddit.Submissions {

  override fun submission(id: String, request: CommentsRequest): Single<RootCommentNode> {
    // The latest client at subscription time is used; the fetch runs on bgScheduler and the tree
    // is delivered on mainScheduler.
    return clientSubject
        .firstOrError()
        .map(SubmissionCommentsFunction(id, request))
        .subscribeOn(bgScheduler)
        .observeOn(mainScheduler)
  }
}
