/*
 * Wraps the history DAO in RxJava streams whose database work runs on bgScheduler. getHistory
 * passes the DAO query through, while the three writes cast the DAO to HistoryDao_Impl and drive
 * its database, adapters and prepared statements directly inside explicit transactions. A
 * Completable does nothing until it is subscribed, and each subscription repeats the work.
 */
package xyz.elritix.live_for_reddit.data.repositories

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler

import xyz.elritix.live_for_reddit.data.database.dao.HistoryDao
import xyz.elritix.live_for_reddit.data.database.dao.HistoryDao_Impl
import xyz.elritix.live_for_reddit.data.database.entitiies.ViewedThread

class HistoryRepository(private val historyDao: HistoryDao, private val bgScheduler: Scheduler) {
    /**
     * Viewed threads, most recent first; emits again whenever the table changes.
     */
    fun getHistory(): Observable<List<ViewedThread>> = historyDao.getHistory().subscribeOn(bgScheduler)

    /**
     * The insert commits in its own transaction before the trim runs in a second one, so if the
     * trim throws, the new row stays stored and the Completable errors.
     */
    fun addToHistory(thread: ViewedThread) = Completable.fromAction {
        val dao = historyDao as HistoryDao_Impl

        // insert the viewed thread
        dao.__db.assertNotSuspendingTransaction()
        dao.__db.beginTransaction()
        try {
            dao.__insertionAdapterOfViewedThread.insert(thread)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }

        // keep only the most recent entries
        dao.__db.assertNotSuspendingTransaction()
        // The DAO shares this acquired statement, so it is released in the finally block even when
        // the delete throws.
        val statement = dao.__preparedStmtOfRemoveOlderThan100.acquire()
        dao.__db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
            dao.__preparedStmtOfRemoveOlderThan100.release(statement)
        }
    }.subscribeOn(bgScheduler)

    fun clearHistory() = Completable.fromAction {
        val dao = historyDao as HistoryDao_Impl
        dao.__db.assertNotSuspendingTransaction()
        val statement = dao.__preparedStmtOfClearAllViewedThreads.acquire()
        dao.__db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
            dao.__preparedStmtOfClearAllViewedThreads.release(statement)
        }
    }.subscribeOn(bgScheduler)

    /**
     * If the thread has no stored row, nothing changes and the Completable still completes.
     */
    fun removeFromHistory(thread: ViewedThread) = Completable.fromAction {
        val dao = historyDao as HistoryDao_Impl
        dao.__db.assertNotSuspendingTransaction()
        dao.__db.beginTransaction()
        try {
            // deletes the row matching the thread's id
            dao.__deletionAdapterOfViewedThread.handle(thread)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }.subscribeOn(bgScheduler)
}
