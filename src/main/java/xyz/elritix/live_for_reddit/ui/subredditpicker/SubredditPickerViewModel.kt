/*
 * Backs the subreddit picker screen. It loads the last used user once, streams that user's
 * subscriptions into LiveData, starts a remote sync when the repository reports one is due, and
 * turns search-bar text into debounced search results. Text goes from onSearchBarTextUpdate into a
 * BehaviorSubject and is debounced by 400 ms. Then, on the main scheduler, it either hides the
 * search screen or starts a new search, whose results get a leading "Go to" row for the typed
 * name. Long-lived streams share one CompositeDisposable that onCleared clears, while the
 * in-flight search is tracked on its own so that a newer query can cancel it.
 */
package xyz.elritix.live_for_reddit.ui.subredditpicker

import com.google.android.gms.common.wrappers.logE
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import xyz.elritix.live_for_reddit.data.User
import xyz.elritix.live_for_reddit.data.database.entitiies.Subscription
import xyz.elritix.live_for_reddit.data.interactors.SearchForSubreddits
import xyz.elritix.live_for_reddit.data.repositories.SubscriptionsRepository
import xyz.elritix.live_for_reddit.data.repositories.UsersRepository
import xyz.elritix.live_for_reddit.ui.common.Event

class SubredditPickerViewModel(
        val subscriptionsRepo: SubscriptionsRepository,
        val usersRepo: UsersRepository,
        val searchForSubreddits: SearchForSubreddits,
        val mainScheduler: Scheduler
) : ViewModel() {
    /**
     * Blocks the constructing thread until the user is loaded. Every later call uses this one
     * fixed user.
     */
    private val user = usersRepo.getLastUsedUser().blockingGet()
    private val _subscriptions = MutableLiveData<List<Subscription>>()
    val subscriptions: LiveData<List<Subscription>>
        get() = _subscriptions

    private val _toastEvents = MutableLiveData<Event<String>>()
    val toastEvents: LiveData<Event<String>>
        get() = _toastEvents

    /**
     * Whenever this list is non-empty, its first row is the "Go to /r/query" entry built from the
     * query that produced it.
     */
    private val _searchResults = MutableLiveData<List<SubredditResult>>()

    val searchResults: LiveData<List<SubredditResult>>
        get() = _searchResults

    private val _searchScreenVisibility = MutableLiveData<Boolean>()
    val searchScreenVisibility: LiveData<Boolean>
        get() = _searchScreenVisibility

    /**
     * Kept out of disposables so that each new query can dispose just the previous search without
     * ending the other streams.
     */
    private var searchDisposable: Disposable? = null
    private val disposables = CompositeDisposable()
    /**
     * The initial empty string passes the debounce too, so the picker starts with the search
     * screen hidden and an empty result list.
     */
    private val searchQuery = BehaviorSubject.createDefault("")

    init {
        subscriptionsRepo.getUserSubscriptions(user)
                .subscribeBy(
                        onError = { e -> logE(e) },
                        onNext = { subscriptions -> _subscriptions.value = subscriptions }
                )
                .addTo(disposables)

        // Only a true result starts a sync. A false result or an error leaves the local
        // subscriptions as they are.
        subscriptionsRepo.shouldSyncFromRemote(user)
                .subscribeBy(
                        onError = { e -> logE(e) },
                        onSuccess = { if (it) syncSubscriptions() }
                )
                .addTo(disposables)

        // When "pics" is typed quickly, one value is emitted 400 ms after the last key, so only
        // one search request runs.
        searchQuery.debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(mainScheduler)
                .subscribe { query: String ->
                    if (query.isEmpty()) {
                        _searchScreenVisibility.value = false;
                        // Cancelling here stops a late response from refilling the list after the
                        // box was cleared.
                        searchDisposable?.dispose()
                        _searchResults.value = emptyList()
                    } else {
                        _searchScreenVisibility.value = true;

                        searchDisposable?.dispose()
                        // Disposing the older request first means only the latest query can write
                        // results. For example, typing "a", pausing, then typing "ab" drops the
                        // "a" response if it has not arrived yet.
                        searchDisposable = searchForSubreddits.execute(query)
                                .subscribeBy(
                                        onError = { e -> logE(e) },
                                        onSuccess = { response ->
                                            _searchResults.value = listOf(SubredditResult("Go to /r/$query", query, "")) + response;
                                        }
                                )
                        //added placeholder until new results are loaded
                        var placeholderResults = listOf(SubredditResult("Go to /r/$query", query, ""))
                        // While the new search loads, earlier rows after the old "Go to" row stay
                        // visible. With 5 previous rows, rows 1 to 4 are carried over.
                        if (!_searchResults.value.isNullOrEmpty()) {
                            // A one-row list holds only the old "Go to" row, which the new
                            // placeholder replaces, so nothing is carried over.
                            if (_searchResults.value!!.size >= 2) {
                                placeholderResults = placeholderResults + _searchResults.value!!.subList(1, _searchResults.value!!.size)
                            }
                        }
                        _searchResults.value = placeholderResults
                    }
                }.addTo(disposables)
    }

    override fun onCleared() {
        // The in-flight search is not in disposables, so it must be disposed on its own here.
        disposables.clear()
        searchDisposable?.dispose()
    }

    fun onSearchBarTextUpdate(text: String) {
        searchQuery.onNext(text)
    }

    /**
     * Guests get only a toast. Logged-in users get a toast and a sync.
     */
    fun onSyncSubredditsEvent() {
        when (user) {
            is User.GuestUser -> _toastEvents.value = Event("Log in to sync subscriptions")
            is User.NormalUser -> {
                _toastEvents.value = Event("Syncing subscriptions...")
                syncSubscriptions()
            }
        }
    }

    /**
     * Runs both from init and from the user's sync request. Only failure is handled here: it is
     * logged and reported as a toast.
     */
    private fun syncSubscriptions() {
        disposables += subscriptionsRepo.syncSubscriptions()
                .subscribeBy(
                        onError = {e ->
                            logE(e)
                            _toastEvents.value = Event("Syncing subscriptions failed")
                        }
                )
    }
}
