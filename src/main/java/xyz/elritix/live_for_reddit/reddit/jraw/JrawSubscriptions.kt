/*
 * Fetches the signed-in user's name paired with their subscribed subreddits by applying
 * UserSubscriptionsFunction to the first available client, starting on the background scheduler.
 */
package xyz.elritix.live_for_reddit.reddit.jraw

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.models.Subreddit
import xyz.elritix.live_for_reddit.reddit.Reddit.Subscriptions

/**
 * The signed-in user's subscriptions, fetched on the background scheduler.
 */
class JrawSubscriptions constructor(
        private val clientSubject: BehaviorSubject<RedditClient>,
        private val bgScheduler: Scheduler
) : Subscriptions {
    /**
     * firstOrError fails if the subject completes without ever holding a client.
     */
    override fun userSubscriptions(): Single<Pair<String, List<Subreddit>>> =
            clientSubject.firstOrError()
                    .map(UserSubscriptionsFunction)
                    .subscribeOn(bgScheduler)
}
