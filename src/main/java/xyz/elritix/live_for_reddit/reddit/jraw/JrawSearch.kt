package xyz.elritix.live_for_reddit.reddit.jraw

import io.reactivex.subjects.BehaviorSubject

import net.zenvora.jraw.RedditClient

import xyz.elritix.live_for_reddit.reddit.Reddit

/**
 * Holds the client stream for searches; declares no search operations.
 */
class JrawSearch(
    private val clientSubject: BehaviorSubject<RedditClient>
) : Reddit.Search
