/*
 * Combines a stream of comment lists with a stream of pending RedditAction lists. It applies the
 * actions to a copy of each comment list, then pairs the result with a DiffUtil result, and
 * publishes the pair to LiveData on mainScheduler. The combining and diffing run on
 * computationScheduler. The subscription is handed to the caller's CompositeDisposable.
 */
package xyz.elritix.live_for_reddit.ui.livethread.observablecomments

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil

import com.google.android.gms.common.wrappers.InstantApps

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

import xyz.elritix.live_for_reddit.ui.livethread.LiveComment
import xyz.elritix.live_for_reddit.ui.livethread.LiveCommentsDiffer
import xyz.elritix.live_for_reddit.ui.livethread.observablecomments.actions.ObservableActions
import xyz.elritix.live_for_reddit.ui.livethread.observablecomments.actions.RedditAction
import xyz.elritix.live_for_reddit.utils.RxDiffUtil

class ObservableComments(
    val observableComments: Observable<List<LiveComment>>,
    val observableActions: ObservableActions,

    val computationScheduler: Scheduler,
    mainScheduler: Scheduler,
    disposables: CompositeDisposable

) {

    /**
     * Set only from the subscriber on mainScheduler, since LiveData setValue must run on the main
     * thread.
     */
    val comments = MutableLiveData<Pair<List<LiveComment>, DiffUtil.DiffResult>>()

    /**
     * Called by combineLatest with the newest comments (t1) and newest actions (t2) whenever
     * either stream emits.
     */
    val applyActions = object : BiFunction<List<LiveComment>, List<RedditAction>,
        List<LiveComment>> {
        override fun apply(t1: List<LiveComment>, t2: List<RedditAction>): List<LiveComment> {
            InstantApps.logD(this@ObservableComments, "Actions BiFunction Called")
            // With no actions, t1 is returned as the same instance, without a copy.
            if (t2.isNotEmpty()) {
                InstantApps.logD(this@ObservableComments, "Applying Actions")
                // Actions change a copy, so the upstream list is never mutated. Every action runs
                // even when it reports false. For example, with actions A (true) and B (false),
                // both changes land in newList but only A is cleared.
                val newList = ArrayList<LiveComment>()
                newList.addAll(t1)
                val completed = mutableListOf<RedditAction>()
                t2.forEach { action ->
                    InstantApps.logD(this@ObservableComments, "Action: $action")
                    if (action.apply(newList)) {
                        completed.add(action)
                    }
                }
                if (completed.isNotEmpty()) {
                    InstantApps.logD(this@ObservableComments, "Completed: $completed")
                    // Actions that returned false stay pending for the next combination.
                    observableActions.clearCompleted(completed)
                }
                return newList
            }
            return t1
        }
    }

    /**
     * Pairs each list with a DiffResult built by LiveCommentsDiffer from the previous and the new
     * list.
     */
    val differ: ObservableTransformer<List<LiveComment>, Pair<List<LiveComment>,
            DiffUtil.DiffResult>> =
        RxDiffUtil.calculateDiff(BiFunction { old: List<LiveComment>, new: List<LiveComment> ->
            LiveCommentsDiffer(old, new)
        })

    init {
        // combineLatest emits nothing until both sources have emitted once.
        val disposable: Disposable = Observable.combineLatest(
            observableComments.observeOn(computationScheduler),
            observableActions.actions().observeOn(computationScheduler),
            applyActions)
            .compose(differ)
            .observeOn(mainScheduler)
            .subscribe { comments.value = it }
        disposables.add(disposable)

    }
}
