/*
 * Turns fetched gamethreads into screen state and one-shot events for the UI, and lets the user
 * filter them by subreddit. Each fetch result is pushed into a subject and combined with the saved
 * filter set, and every combined value is published as Content. Fetch failures become an Error
 * state, or a toast if content is already on screen. The user's actions either trigger another
 * fetch or change the saved filters, which the combined stream turns into a newly filtered list.
 */
package xyz.elritix.live_for_reddit.ui.gamethreads

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import xyz.elritix.live_for_reddit.data.interactors.FetchGamethreads
import xyz.elritix.live_for_reddit.data.repositories.SharedPrefsSubredditFilterRepository
import xyz.elritix.live_for_reddit.ui.common.Event
import xyz.elritix.live_for_reddit.utils.RedditUtils

class GamethreadsViewModel(
    private val fetchGamethreads: FetchGamethreads,
    private val filtersRepo: SharedPrefsSubredditFilterRepository
) : ViewModel() {

    /**
     * Loading is shown before the first result, Content holds the already filtered list, and Error
     * carries the message from handleError.
     */
    sealed class ViewState {
        object Loading : ViewState()
        class Content(val gamethreads: List<Gamethread>) : ViewState()
        class Error(val errorMessage: String) : ViewState()
    }

    val viewState: LiveData<ViewState>
        get() = _viewState

    val errorToastEvent: LiveData<Event<String>>
        get() = _errorToastEvent

    val openThreadEvent: LiveData<Event<String>>
        get() = _openThreadEvent

    val swipeRefreshing: LiveData<Boolean>
        get() = _swipeRefreshing

    /**
     * Reads the stored preference on every access rather than caching it.
     */
    val selectedFilters: Set<String>
        get() = filtersRepo.filters.get()

    val filterableSubs: Set<String>
        get() = filtersRepo.allFilters

    private val disposables = CompositeDisposable()

    /**
     * A PublishSubject does not replay values, so the combined stream in init must be subscribed
     * before the first fetch can emit.
     */
    private val gamethreads = PublishSubject.create<List<Gamethread>>()

    private val _viewState = MutableLiveData<ViewState>()
    private val _errorToastEvent = MutableLiveData<Event<String>>()
    private val _openThreadEvent = MutableLiveData<Event<String>>()
    private val _swipeRefreshing = MutableLiveData<Boolean>()

    init {
        // An empty filter set shows every gamethread
        Observable.combineLatest(gamethreads, filtersRepo.filters.asObservable(),
            BiFunction<List<Gamethread>, Set<String>, List<Gamethread>> { gamethreads, filters ->
                if (filters.isEmpty()) gamethreads
                else gamethreads.filter {
                    filters.contains(it.subreddit)
                }
            }
        )
            .subscribe { gamethreads -> _viewState.value = ViewState.Content(gamethreads) }
            .addTo(disposables)

        // Loading is set after the subscription so that a fast emission can replace it rather than
        // be overwritten by it.
        _viewState.value = ViewState.Loading

        fetch()
    }

    override fun onCleared() {
        disposables.clear()
    }

    private fun fetch() {
        fetchGamethreads.execute()
            .subscribeBy(
                onError = {
                    val error = handleError(it)

                    if (_viewState.value is ViewState.Content) {
                        _errorToastEvent.value = Event(error)
                    } else {
                        _viewState.value = ViewState.Error(error)
                    }

                    _swipeRefreshing.value = false
                },
                onSuccess = {
                    gamethreads.onNext(it)
                    _swipeRefreshing.value = false
                }
            )
            .addTo(disposables)
    }

    private fun handleError(error: Throwable): String {
        // The cause is only printed, and the user always gets the same fixed message.
        error.printStackTrace()
        return "Unable to fetch gamethreads, please try again later!"
    }

    fun onSwipeRefresh() {
        // A swipe refresh keeps the current view state, so a failure while content is shown ends
        // as a toast.
        _swipeRefreshing.value = true
        fetch()
    }

    fun onReloadButtonClick() {
        // Switching back to Loading means a failure on this fetch shows the Error state rather
        // than a toast.
        _viewState.value = ViewState.Loading
        fetch()
    }

    fun onFilterSelected(filter: String) {
        filtersRepo.filters.apply {
            // With no stored value, the new set holds only this filter.
            if (isSet) {
                val currentSubs = get()
                val modifiedSubs = currentSubs + filter
                set(modifiedSubs)
            } else {
                set(setOf(filter))
            }
        }
    }

    fun onFilterDeselected(filter: String) {
        filtersRepo.filters.apply {
            if (isSet) {
                val currentSubs = get()
                val modifiedSubs = mutableSetOf<String>()
                // Copies every element except the first one equal to filter, so {"nba", "nfl"}
                // minus "nba" gives {"nfl"}; nothing changes when no value is stored.
                var alreadyRemoved = false
                currentSubs.forEach {
                    if (alreadyRemoved || it != filter) {
                        modifiedSubs.add(it)
                    } else {
                        alreadyRemoved = true
                    }
                }
                set(modifiedSubs)
            }
        }
    }

    fun onFiltersReset() {
        // An empty set makes the combined stream show every gamethread again.
        filtersRepo.filters.set(setOf())
    }

    fun onGamethreadSelected(gamethread: Gamethread) {
        _openThreadEvent.value = Event(gamethread.threadId)
    }

    fun onOpenFromLink(url: String) {
        // A null id from the link becomes an error toast instead of opening a thread.
        RedditUtils.getIdFromUrl(url)?.let {
            _openThreadEvent.value = Event(it)
        } ?: kotlin.run {
            _errorToastEvent.value = Event("Invalid link - Make sure the link is to a valid Reddit post")
        }
    }
}
