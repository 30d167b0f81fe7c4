/*
 * Reads and writes the viewed_threads table through Room adapters and prepared statements. The
 * insert adapter upserts a ViewedThread by threadId and the deletion adapter removes one by
 * threadId. Two shared statements either trim the table to its 100 most recently visited threads
 * or empty it. getHistory returns an Observable list, newest visit first, that queries again
 * whenever viewed_threads changes.
 */
package xyz.elritix.live_for_reddit.data.database.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import io.reactivex.Observable
import java.util.concurrent.Callable
import xyz.elritix.live_for_reddit.data.database.entitiies.ViewedThread

/**
 * Written in the shape of Room's generated DAO: HistoryRepository uses these members directly.
 */
class HistoryDao_Impl(val __db: RoomDatabase) : HistoryDao {
  /**
   * INSERT OR REPLACE means visiting a thread again overwrites its title, subreddit and
   * lastVisited in place rather than adding a second row.
   */
  val __insertionAdapterOfViewedThread: EntityInsertionAdapter<ViewedThread> =
    object : EntityInsertionAdapter<ViewedThread>(__db) {
      override fun createQuery(): String =
        "INSERT OR REPLACE INTO `viewed_threads` (`threadId`,`title`,`subreddit`,`lastVisited`) VALUES (?,?,?,?)"

      override fun bind(stmt: SupportSQLiteStatement, value: ViewedThread) {
        // Bind indices are 1-based and follow the column order in createQuery.
        stmt.bindString(1, value.threadId)
        stmt.bindString(2, value.title)
        stmt.bindString(3, value.subreddit)
        stmt.bindLong(4, value.lastVisited)
      }
    }

  val __deletionAdapterOfViewedThread: EntityDeletionOrUpdateAdapter<ViewedThread> =
    object : EntityDeletionOrUpdateAdapter<ViewedThread>(__db) {
      override fun createQuery(): String = "DELETE FROM `viewed_threads` WHERE `threadId` = ?"

      override fun bind(stmt: SupportSQLiteStatement, value: ViewedThread) {
        stmt.bindString(1, value.threadId)
      }
    }

  /**
   * Keeps only the rows among the 100 largest lastVisited values; with 130 rows the 30 oldest
   * visits go, and with 100 or fewer nothing is deleted.
   */
  val __preparedStmtOfRemoveOlderThan100: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
    override fun createQuery(): String =
      "DELETE FROM viewed_threads WHERE threadId NOT IN " +
        "(SELECT threadId FROM viewed_threads ORDER BY lastVisited DESC LIMIT 100)"
  }

  val __preparedStmtOfClearAllViewedThreads: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
    override fun createQuery(): String = "DELETE FROM viewed_threads"
  }

  override fun getHistory(): Observable<List<ViewedThread>> {
    // The statement takes no arguments and is reused on every re-run of the callable, so it is
    // released in finalize rather than after each call.
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM viewed_threads ORDER BY lastVisited DESC", 0)
    return RxRoom.createObservable(__db, arrayOf("viewed_threads"), object : Callable<List<ViewedThread>> {
      override fun call(): List<ViewedThread> {
        val _cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val id = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId")
          val title = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
          val subreddit = CursorUtil.getColumnIndexOrThrow(_cursor, "subreddit")
          val lastVisited = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisited")
          // Sized to the cursor's row count; an empty table gives an empty list, not null.
          val _result = ArrayList<ViewedThread>(_cursor.count)
          while (_cursor.moveToNext()) {
            _result.add(ViewedThread(_cursor.getString(id), _cursor.getString(title),
              _cursor.getString(subreddit), _cursor.getLong(lastVisited)))
          }
          return _result
        } finally {
          // The cursor is closed even when a column lookup throws.
          _cursor.close()
        }
      }

      protected fun finalize() = _statement.release()
    })
  }
}
