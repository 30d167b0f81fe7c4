package xyz.elritix.live_for_reddit.data.interactors

import io.reactivex.Scheduler

import xyz.elritix.live_for_reddit.reddit.Reddit

/**
 * Holds only its constructor dependencies and declares no behaviour of its own.
 */
class SearchForSubreddits(val subreddits: Reddit.Subreddits,
                          val mainScheduler: Scheduler) {}
