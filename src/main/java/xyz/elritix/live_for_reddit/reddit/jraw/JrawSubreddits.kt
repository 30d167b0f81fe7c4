/*
 * Builds submission paginators and subreddit search results from the current Reddit client,
 * waiting for one to be published if the subject holds none yet. Both methods take a single client
 * from the subject and start their work on the background scheduler, and neither switches results
 * to another scheduler.
 */
package xyz.elritix.live_for_reddit.reddit.jraw

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.models.Submission
import net.zenvora.jraw.models.SubredditSearchResult
import net.zenvora.jraw.models.SubredditSort
import net.zenvora.jraw.models.TimePeriod
import net.zenvora.jraw.pagination.DefaultPaginator
import xyz.elritix.live_for_reddit.reddit.Reddit.Subreddits

class JrawSubreddits constructor(
        private val clientSubject: BehaviorSubject<RedditClient>,
        private val bgScheduler: Scheduler
) : Subreddits {

    override fun submissions(
            isFrontPage: Boolean,
            subreddit: String,
            sorting: SubredditSort,
            timePeriod: TimePeriod,
            anchor: String?
    ): Single<DefaultPaginator<Submission>> =
            clientSubject
                    // Proceed when it's available
                    .firstOrError()

                    .map { client ->
                        val builder: DefaultPaginator.Builder<Submission, SubredditSort> =
                                if (isFrontPage) client.frontPage() else client.subreddit(subreddit).posts()
                        // A null anchor leaves the builder untouched, so paging starts at the
                        // listing's head; a non-null anchor is set as the custom anchor before
                        // build.
                        builder.sorting(sorting).timePeriod(timePeriod)
                                .apply { anchor?.let { customAnchor(it) } }
                                .build()
                    }

                    // Make IO scheduled
                    .subscribeOn(bgScheduler)

    /**
     * Delegates to SubredditSearchFunction, so the search request runs inside map after the client
     * is obtained.
     */
    override fun searchSubreddits(query: String): Single<List<SubredditSearchResult>> =
            clientSubject.firstOrError()
                    .map(SubredditSearchFunction(query))
                    .subscribeOn(bgScheduler)
}
