/*
 * Keeps a live list of viewed threads for the history screen, and forwards clear-all and
 * single-remove requests to the history repository. It subscribes to the repository stream once,
 * when it is constructed. Every subscription goes into one CompositeDisposable, which is cleared
 * when the ViewModel is cleared.
 */
package xyz.elritix.live_for_reddit.ui.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import xyz.elritix.live_for_reddit.data.database.entitiies.ViewedThread
import xyz.elritix.live_for_reddit.data.repositories.HistoryRepository

class HistoryViewModel(
    private val historyRepo: HistoryRepository,
    private val mainScheduler: Scheduler
) : ViewModel() {
    private val _history = MutableLiveData<List<ViewedThread>>()
    private val disposables = CompositeDisposable()

    val history: LiveData<List<ViewedThread>>
        get() = _history

    /**
     * Subscribes once per ViewModel instance, so a screen that survives configuration changes
     * keeps the same stream.
     */
    init {
        disposables.add(
            historyRepo.getHistory()
                .observeOn(mainScheduler)
                .subscribe(_history::setValue)
        )
    }

    fun onClearAll() {
        // The result is ignored, and the refreshed list is expected to arrive through the
        // getHistory stream.
        disposables.add(
            historyRepo.clearHistory()
                .subscribe()
        )
    }

    fun onRemoveViewedThread(thread: ViewedThread) {
        disposables.add(
            historyRepo.removeFromHistory(thread)
                .subscribe()
        )
    }

    override fun onCleared() {
        // Disposes the history stream and any clear or remove that has not yet finished.
        disposables.clear()
    }
}
