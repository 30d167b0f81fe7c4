/*
 * Wraps a subreddit name search as an Rx function, so a client stream can map directly to results
 * for one fixed query.
 */
package xyz.elritix.live_for_reddit.reddit.jraw

import io.reactivex.functions.Function
import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.models.SubredditSearchResult

class SubredditSearchFunction(private val query: String) : Function<RedditClient, List<SubredditSearchResult>> {
    override fun apply(client: RedditClient): List<SubredditSearchResult> = client.searchSubredditsByName(query)
}
