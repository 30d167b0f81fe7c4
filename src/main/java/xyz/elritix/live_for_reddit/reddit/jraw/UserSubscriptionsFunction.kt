/*
 * Rx function that loads the user's subscriber listing and returns it with their username.
 */
package xyz.elritix.live_for_reddit.reddit.jraw

import io.reactivex.functions.Function
import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.models.Subreddit

object UserSubscriptionsFunction : Function<RedditClient, Pair<String, List<Subreddit>>> {
    override fun apply(client: RedditClient): Pair<String, List<Subreddit>> {
        // Each page holds up to 100 entries and at most 50 pages are merged, which caps the list
        // at 5000 subreddits.
        val subscriptions = client.me().subreddits("subscriber").limit(100).build().accumulateMerged(50)
        return Pair(
                client.me().username,
                subscriptions
        )
    }
}
