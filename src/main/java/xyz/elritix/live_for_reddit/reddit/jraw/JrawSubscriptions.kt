package xyz.elritix.live_for_reddit.reddit.jraw

import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import net.zenvora.jraw.RedditClient
import xyz.elritix.live_for_reddit.reddit.Reddit.Subscriptions

/**
 * Holds only the client subject and background scheduler.
 */
class JrawSubscriptions constructor(
        private val clientSubject: BehaviorSubject<RedditClient>,
        private val bgScheduler: Scheduler
) : Subscriptions
