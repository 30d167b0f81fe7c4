package xyz.elritix.live_for_reddit.data.interactors

import io.reactivex.functions.Function

import net.zenvora.jraw.models.SubredditSearchResult

import xyz.elritix.live_for_reddit.ui.subredditpicker.SubredditResult

/** Map subreddit search results to [SubredditResult]s */
object SubredditResultsMapper : Function<List<SubredditSearchResult>, List<SubredditResult>> {
  override fun apply(results: List<SubredditSearchResult>) = results.map {
    // The label and subreddit both come from name, so the displayed label is the subreddit
    // name; a missing keyColor becomes empty, the default color.
    SubredditResult(
        label = it.name,
        subreddit = it.name,
        keyColor = it.keyColor ?: ""
    )
  }
}
