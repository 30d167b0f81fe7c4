/*
 * Converts the account's subreddits into Subscription rows tagged with the username from the same
 * pair, and returns that username unchanged.
 */
package xyz.elritix.live_for_reddit.data.repositories

import io.reactivex.functions.Function

import kotlin.Pair

import net.zenvora.jraw.models.Subreddit

import xyz.elritix.live_for_reddit.data.database.entitiies.Subscription

/**
 * Transforms a list of JRAW [Subreddit] objects into list of [Subscription] for storing in the
 * Room database.
 */
object SyncSubscriptionsMapper : Function<Pair<String, List<Subreddit>>, Pair<String, List<Subscription>>> {
    override fun apply(subredditsPair: Pair<String, List<Subreddit>>): Pair<String, List<Subscription>> {
        val (forUsername, subreddits) = subredditsPair
        return subreddits.map {
            // A url starting with /user/ gives a u/ label from the text after the name's first
            // underscore, so u_example becomes u/example. A missing keyColor is stored as an empty
            // string.
            val label = if (it.url.startsWith("/user/")) {
                "u/${it.name.substringAfter('_')}"
            } else {
                it.name
            }
            Subscription(
                forUsername,
                it.name,
                label,
                it.keyColor ?: ""
            )
        }.let { forUsername to it }
    }
}
