/*
 * Maps a client to one submission's comment tree, for use as an Rx map step.
 */
package xyz.elritix.live_for_reddit.reddit.jraw

import io.reactivex.functions.Function

import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.references.CommentsRequest
import net.zenvora.jraw.tree.RootCommentNode

internal class SubmissionCommentsFunction(private val id: String,
                                          private val request: CommentsRequest) :
  Function<RedditClient, RootCommentNode> {

  @Throws(Exception::class)
  override fun apply(client: RedditClient): RootCommentNode {
    // Runs synchronously on whatever thread calls apply; JrawSubmissions moves that work to
    // bgScheduler.
    return client.submission(id).comments(request)
  }
}
