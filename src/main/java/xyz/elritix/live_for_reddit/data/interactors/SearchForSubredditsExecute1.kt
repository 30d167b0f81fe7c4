package xyz.elritix.live_for_reddit.data.interactors

import io.reactivex.functions.Function

import net.zenvora.jraw.models.SubredditSearchResult

import xyz.elritix.live_for_reddit.ui.subredditpicker.SubredditResult

/** Map subreddit search results to [SubredditResult]s */
object SearchForSubredditsExecute1 : Function<List<SubredditSearchResult>, List<SubredditResult>> {
  override fun apply(results: List<SubredditSearchResult>) = results.map {
    // The title and subredditName both come from name, so the displayed title is the subreddit
    // name; keyColor is passed through unchanged as style.
    SubredditResult(
        title = it.name,
        subredditName = it.name,
        style = it.keyColor
    )
  }
}
