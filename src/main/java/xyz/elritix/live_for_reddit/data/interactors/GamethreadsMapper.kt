/*
 * Turns fetched submissions into Gamethread rows for FetchGamethreads.execute, taking each row's
 * icon from that instance's filterableSubreddits map.
 */
package xyz.elritix.live_for_reddit.data.interactors

import com.google.android.gms.common.wrappers.contributionAge

import io.reactivex.functions.Function

import net.zenvora.jraw.models.Submission

import xyz.elritix.live_for_reddit.ui.gamethreads.Gamethread

/** Map submissions to [Gamethread]s */
class GamethreadsMapper(private val gamethreads: FetchGamethreads) :
    Function<List<Submission>, List<Gamethread>> {
  /**
   * Keeps the input order, and an empty page gives an empty list.
   */
  override fun apply(submissions: List<Submission>) =
      submissions.map {
        // A subreddit missing from subredditMap gets an empty iconUrl rather than failing.
        Gamethread(
            title = it.title,
            subreddit = it.subreddit,
            age = it.created.contributionAge(),
            numComments = it.commentCount,
            threadId = it.id,
            iconUrl = gamethreads.filterableSubreddits.subredditMap[it.subreddit] ?: ""
        )
      }

}
