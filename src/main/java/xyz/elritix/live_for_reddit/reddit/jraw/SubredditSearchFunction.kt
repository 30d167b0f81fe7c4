package xyz.elritix.live_for_reddit.reddit.jraw

import io.reactivex.functions.Function
import net.zenvora.jraw.RedditClient

/**
 * Typed as Any, so callers must cast the search result.
 */
class SubredditSearchFunction(private val query: String) : Function<RedditClient, Any> {
    override fun apply(client: RedditClient): Any = client.searchSubredditsByName(query)
}
