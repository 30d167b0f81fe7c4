/*
 * Backs a subreddit listing screen: it builds a paged list of submissions from a data source
 * factory and turns the current data source's paging status into spinner and swipe-refresh flags.
 * Sort and time period live in a params object that the factory is given, and a swipe refresh, a
 * changed sort or period, or a user change on the frontpage each invalidate the current data
 * source so the paged list reloads. Retry runs whatever retry action the current data source
 * holds. The paging status observer is registered forever in init, so the flags update without any
 * lifecycle owner.
 */
package xyz.elritix.live_for_reddit.ui.subreddits

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import net.zenvora.jraw.models.Submission
import net.zenvora.jraw.models.SubredditSort
import net.zenvora.jraw.models.TimePeriod

import xyz.elritix.live_for_reddit.data.paging.PagingStatus
import xyz.elritix.live_for_reddit.data.paging.SubredditDataSourceFactory
import xyz.elritix.live_for_reddit.data.paging.SubredditParams
import xyz.elritix.live_for_reddit.data.repositories.UsersRepository
import xyz.elritix.live_for_reddit.reddit.Reddit

class SubredditViewModel @AssistedInject constructor(
    @Assisted private val subreddit: String,
    private val usersRepo: UsersRepository,
    private val subreddits: Reddit.Subreddits
) : ViewModel() {

    private val _spinnerVisibility = MutableLiveData<Boolean>()
    private val _swipeRefreshing = MutableLiveData<Boolean>()
    private val disposables = CompositeDisposable()

    private val params = SubredditParams()
    /**
     * Only the exact name "frontpage" selects front-page mode, and both the factory and the user
     * subscription depend on it.
     */
    val isFrontpage = subreddit == "frontpage"
    private val dataSourceFactory = SubredditDataSourceFactory(isFrontpage, subreddit, params, subreddits)
    /**
     * Pages of 25 items with a first load of 75; prefetching starts within 25 items of the end,
     * and the maximum size does not cap the list.
     */
    private val pagedListConfig = PagedList.Config.Builder()
        .setPageSize(25)
        .setInitialLoadSizeHint(25 * 3)
        .setEnablePlaceholders(true)
        .setMaxSize(Int.MAX_VALUE)
        .setPrefetchDistance(25)
        .build()
    val submissions: LiveData<PagedList<Submission>> =
        LivePagedListBuilder<String, Submission>(dataSourceFactory, pagedListConfig)
            .build()
    val spinnerVisibility: LiveData<Boolean> = _spinnerVisibility
    val swipeRefreshing: LiveData<Boolean> = _swipeRefreshing
    /**
     * switchMap follows whichever data source the factory currently exposes, so after an
     * invalidation the status stream moves to the new source.
     */
    val pagingStatus: LiveData<PagingStatus> =
        Transformations.switchMap(dataSourceFactory.dataSource) { it.pagingStatus }

    init {
        // Invalidate our data source each time the current user changes
        if (isFrontpage) disposables += usersRepo.loggedInUserStream().subscribe {
            invalidateDataSource()
        }

        pagingStatus.observeForever {
            when (it) {
                PagingStatus.LoadingInitial -> {
                    // During a swipe refresh the refresh indicator already shows progress, so the
                    // full-screen spinner stays hidden.
                    if (swipeRefreshing.value != true) {
                        _spinnerVisibility.value = true
                    }
                }
                PagingStatus.Success -> {
                    _spinnerVisibility.value = false
                    _swipeRefreshing.value = false
                }
                is PagingStatus.Error -> {
                    _swipeRefreshing.value = false
                    _spinnerVisibility.value = false
                }
                PagingStatus.LoadingAfter -> {}
            }
        }
    }

    fun invalidateDataSource() {
        // Does nothing before a data source exists; otherwise it calls the source's dispose and
        // then invalidate, and the paged list builder then asks the factory for a fresh source.
        dataSourceFactory.dataSource.value?.run {
            dispose()
            invalidate()
        }
    }

    override fun onCleared() {
        // Releases the current data source's subscriptions as well as this view model's own.
        dataSourceFactory.dataSource.value?.disposables?.dispose()
        disposables.dispose()
    }

    /** Called when the user hits the "retry" button. */
    fun onRetry() {
        dataSourceFactory.dataSource.value?.let { dataSource ->
            // Clear the pending retry before running it so it only runs once
            val retry = dataSource.retry
            dataSource.retry = null
            retry?.invoke()
        }
    }

    /** Called when the SwipeToRefreshLayout is refreshed */
    fun onSwipeRefresh() {
        _swipeRefreshing.value = true
        invalidateDataSource()
    }

    /** Update our data source parameters */
    fun updateSubredditParams(sort: SubredditSort, timePeriod: TimePeriod) {
        // Reloads only when sort or time period actually changes, so picking the same options
        // again leaves the list and flags untouched.
        if (params.sort != sort || params.timePeriod != timePeriod) {
            params.sort = sort
            params.timePeriod = timePeriod
            // Marking a refresh as running keeps the spinner hidden during the reload, and the
            // next Success or Error clears it.
            _swipeRefreshing.value = true
            invalidateDataSource()
        }
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(subreddit: String): SubredditViewModel
    }
}
