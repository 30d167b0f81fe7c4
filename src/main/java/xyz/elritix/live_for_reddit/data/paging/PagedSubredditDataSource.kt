/*
 * Loads submissions from a subreddit or the front page for the Android paging library, one page
 * per request. loadInitial fetches the first page with no key, and loadAfter uses the previous
 * page's nextName as its key. Each load posts loading, then success or error, to pagingStatus. A
 * failed load stores a retry lambda that repeats it. Subscriptions collect in disposables until
 * dispose() is called.
 */
package xyz.elritix.live_for_reddit.data.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.google.android.gms.common.wrappers.logE

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import net.zenvora.jraw.ApiException
import net.zenvora.jraw.http.NetworkException
import net.zenvora.jraw.models.Submission
import net.zenvora.jraw.models.SubredditSort
import net.zenvora.jraw.models.TimePeriod

import xyz.elritix.live_for_reddit.reddit.Reddit.Subreddits

class PagedSubredditDataSource(
        val isFrontpage: Boolean,
        val subreddit: String,
        val sorting: SubredditSort,
        val timePeriod: TimePeriod,
        private val subreddits: Subreddits) :
        PageKeyedDataSource<String, Submission>() {

    /**
     * postValue lets a request that finishes on any thread set the status; observers receive it
     * later on the main thread.
     */
    val _pagingStatus = MutableLiveData<PagingStatus>()
    val pagingStatus: LiveData<PagingStatus>
        get() = _pagingStatus

    /**
     * Null until the first error and not cleared on success. Calling it repeats the last failed
     * load with the same key and callback.
     */
    var retry: (() -> Any)? = null
    val disposables = CompositeDisposable()

    fun dispose() {
        disposables.dispose()
    }

    /**
     * Turns a failure into UI text, for example a network failure with HTTP code 503 becomes
     * "Error 503".
     */
    fun getErrorMessageFor(e: Throwable): String = when (e) {
        is ApiException -> e.explanation
        is NetworkException -> "Error ${e.res.code}"
        else -> "Unable to load subreddit posts"
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, Submission>) {
        _pagingStatus.postValue(PagingStatus.LoadingAfter)

        // The result's nextName becomes the key for the following page.
        subreddits.submissions(isFrontpage, subreddit, sorting, timePeriod, params.key)
                .map { it.next() }
                .subscribeBy(
                        onError = {
                            _pagingStatus.postValue(PagingStatus.Error(getErrorMessageFor(it)))
                            logE(it)
                            retry = { loadAfter(params, callback) }
                        },
                        onSuccess = {
                            _pagingStatus.postValue(PagingStatus.Success)
                            callback.onResult(it, it.nextName)
                        }
                )
                .addTo(disposables)
    }

    /**
     * Pages load forward from the top of the listing only, so there is never a page before.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, Submission>) {}

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, Submission>) {

        _pagingStatus.postValue(PagingStatus.LoadingInitial)
        // The null key requests the top of the listing. A null previous key is passed to onResult,
        // so no page is loaded before this one.
        subreddits.submissions(isFrontpage, subreddit, sorting, timePeriod, null)
                .map { it.next() }
                .subscribeBy(
                        onError = {
                            _pagingStatus.postValue(PagingStatus.Error(getErrorMessageFor(it)))
                            logE(it)
                            retry = { loadInitial(params, callback) }
                        },
                        onSuccess = {
                            _pagingStatus.postValue(PagingStatus.Success)
                            callback.onResult(it, null, it.nextName)
                        }
                )
                .addTo(disposables)
    }

}
