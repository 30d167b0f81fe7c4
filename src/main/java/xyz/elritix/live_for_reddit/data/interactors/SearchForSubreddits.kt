/*
 * Wraps the Reddit.Subreddits search, mapping its results through SubredditResultsMapper before
 * switching to the main scheduler.
 */
package xyz.elritix.live_for_reddit.data.interactors

import io.reactivex.Scheduler
import io.reactivex.Single

import xyz.elritix.live_for_reddit.reddit.Reddit
import xyz.elritix.live_for_reddit.ui.subredditpicker.SubredditResult

/**
 * Searches subreddits by name, delivering the results on the main scheduler.
 */
class SearchForSubreddits(val subreddits: Reddit.Subreddits,
                          val mainScheduler: Scheduler) {
  /**
   * observeOn comes last, so only delivery moves to mainScheduler while mapping stays on the
   * search's thread.
   */
  fun execute(query: String): Single<List<SubredditResult>> =
      subreddits.searchSubreddits(query)
          .map(SubredditResultsMapper)
          .observeOn(mainScheduler)
}
