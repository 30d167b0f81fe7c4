/*
 * Holds the pending RedditAction list and republishes it through a BehaviorSubject, so each new
 * subscriber at once receives the current list. Each mutation is wrapped in a Completable that
 * runs on the given scheduler, so add and remove return before the change is applied.
 */
package xyz.elritix.live_for_reddit.ui.livethread.observablecomments.actions

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

/**
 * A stateful wrapper around the list of scheduled actions, publishing the list as it changes.
 */
class ObservableActions(private val scheduler: Scheduler) {

    private val actions = mutableListOf<RedditAction>()
    private val subject = BehaviorSubject.create<List<RedditAction>>()

    init {
        // Seeds the subject so actions() already has a value before the first add.
        subject.onNext(actions)
    }

    fun actions(): Observable<List<RedditAction>> {
        return subject
    }

    fun add(action: RedditAction) {
        Completable.fromAction {
            actions.add(action)
            subject.onNext(actions)
        }.subscribeOn(scheduler).subscribe()
    }

    fun clearCompleted(completed: List<RedditAction>) {
        Completable.fromAction {
            actions.removeAll(completed)
        }.subscribeOn(scheduler).subscribe()

    }

    fun remove(action: RedditAction) {
        Completable.fromAction {
            actions.remove(action)
            subject.onNext(actions)
        }.subscribeOn(scheduler).subscribe()
    }

}
