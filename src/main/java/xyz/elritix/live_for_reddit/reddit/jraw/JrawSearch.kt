/*
 * Turns the latest Reddit client into a multireddit search builder.
 */
package xyz.elritix.live_for_reddit.reddit.jraw

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.pagination.SearchPaginator

import xyz.elritix.live_for_reddit.reddit.Reddit

/**
 * Builds searches with the first client of the stream.
 */
class JrawSearch(
    private val clientSubject: BehaviorSubject<RedditClient>
) : Reddit.Search {

  /**
   * firstOrError takes the subject's latest client, waits if none has been emitted yet, and errors
   * if the subject completes empty. No scheduler is set, so it runs on the subscriber's thread.
   */
  override fun multireddit(username: String, multireddit: String): Single<SearchPaginator.Builder> =
      clientSubject
          .firstOrError()
          .map(MultiredditSearchFunction(username, multireddit))
}
