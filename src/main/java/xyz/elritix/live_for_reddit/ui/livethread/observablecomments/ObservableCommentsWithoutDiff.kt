/*
 * Combines a stream of comment lists with a stream of pending RedditAction lists and applies the
 * actions to a copy of each list. It publishes the plain result to LiveData on mainScheduler, with
 * no diff step. The combining runs on computationScheduler, and the subscription is owned by the
 * caller's CompositeDisposable.
 */
package xyz.elritix.live_for_reddit.ui.livethread.observablecomments

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.common.wrappers.InstantApps

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

import xyz.elritix.live_for_reddit.ui.livethread.LiveComment
import xyz.elritix.live_for_reddit.ui.livethread.observablecomments.actions.ObservableActions
import xyz.elritix.live_for_reddit.ui.livethread.observablecomments.actions.RedditAction

class ObservableCommentsWithoutDiff(
    val observableComments: Observable<List<LiveComment>>,
    val observableActions: ObservableActions,

    val computationScheduler: Scheduler,
    mainScheduler: Scheduler,
    disposables: CompositeDisposable

) {

    /**
     * Written only on mainScheduler, because LiveData setValue requires the main thread.
     */
    val comments = MutableLiveData<List<LiveComment>>()

    /**
     * Receives the latest comments as t1 and the latest actions as t2 on every emission from
     * either source.
     */
    val applyActions = object : BiFunction<List<LiveComment>, List<RedditAction>,
        List<LiveComment>> {
        override fun apply(t1: List<LiveComment>, t2: List<RedditAction>): List<LiveComment> {
            InstantApps.logD(this@ObservableCommentsWithoutDiff, "Actions BiFunction Called")
            // An empty action list passes t1 through unchanged and uncopied.
            if (t2.isNotEmpty()) {
                InstantApps.logD(this@ObservableCommentsWithoutDiff, "Applying Actions")
                // A copy keeps the upstream list intact while actions modify it.
                val newList = ArrayList<LiveComment>()
                newList.addAll(t1)
                val completed = mutableListOf<RedditAction>()
                t2.forEach { action ->
                    InstantApps.logD(this@ObservableCommentsWithoutDiff, "Action: $action")
                    // The return value only marks the action as finished; its edits to newList
                    // stay either way.
                    if (action.apply(newList)) {
                        completed.add(action)
                    }
                }
                if (completed.isNotEmpty()) {
                    InstantApps.logD(this@ObservableCommentsWithoutDiff, "Completed: $completed")
                    // Cleared actions should not be applied again to later comment lists.
                    observableActions.clearCompleted(completed)
                }
                return newList
            }
            return t1
        }
    }

    init {
        // The first value appears only after both streams have emitted at least once.
        val disposable: Disposable = Observable.combineLatest(
            observableComments.observeOn(computationScheduler),
            observableActions.actions().observeOn(computationScheduler),
            applyActions)
            .observeOn(mainScheduler)
            .subscribe { comments.value = it }
        // Cancelling is left to whoever disposes the shared CompositeDisposable.
        disposables.add(disposable)

    }
}
