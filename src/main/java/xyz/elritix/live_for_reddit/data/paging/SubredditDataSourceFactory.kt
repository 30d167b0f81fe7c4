/*
 * Builds a fresh PagedSubredditDataSource each time the paging library calls create, reading the
 * sort and time period from params at that moment. Each new source is published through dataSource
 * so callers can reach its status, retry and dispose.
 */
package xyz.elritix.live_for_reddit.data.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import net.zenvora.jraw.models.Submission

import xyz.elritix.live_for_reddit.reddit.Reddit.Subreddits

class SubredditDataSourceFactory(
        private val isFrontpage: Boolean,
        private val subreddit: String,
        private val params: SubredditParams,
        private val subreddits: Subreddits
) : DataSource.Factory<String, Submission>() {

    val _dataSource = MutableLiveData<PagedSubredditDataSource>()
    val dataSource: LiveData<PagedSubredditDataSource>
        get() = _dataSource

    override fun create(): DataSource<String, Submission> {
        val dataSource = PagedSubredditDataSource(isFrontpage, subreddit, params.sort, params.timePeriod, subreddits)
        // Observers switch to the newest source.
        _dataSource.postValue(dataSource)
        return dataSource
    }
}
