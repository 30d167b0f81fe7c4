/*
 * Reads and writes the subscription table. The insert adapter upserts a Subscription. Because
 * subreddit is the table's key, inserting replaces any row for that subreddit, whatever its
 * username. userSubscriptions streams one user's rows and emits again on each change to the table.
 * subscriptionsCount answers once, blocking the calling thread.
 */
package xyz.elritix.live_for_reddit.data.database.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import io.reactivex.Observable
import java.util.concurrent.Callable
import xyz.elritix.live_for_reddit.data.database.entitiies.Subscription

/**
 * Written in the shape of Room's generated DAO: SubscriptionsRepository uses these members directly.
 */
class SubscriptionDao_Impl(val __db: RoomDatabase) : SubscriptionDao {
  val __insertionAdapterOfSubscription: EntityInsertionAdapter<Subscription> =
    object : EntityInsertionAdapter<Subscription>(__db) {
      override fun createQuery(): String =
        "INSERT OR REPLACE INTO `subscription` (`username`,`subreddit`,`label`,`keyColor`) VALUES (?,?,?,?)"

      override fun bind(stmt: SupportSQLiteStatement, value: Subscription) {
        stmt.bindString(1, value.username)
        stmt.bindString(2, value.subreddit)
        stmt.bindString(3, value.label)
        stmt.bindString(4, value.keyColor)
      }
    }

  override fun userSubscriptions(username: String): Observable<List<Subscription>> {
    // The username is bound once here; each re-run of the Observable reuses this bound statement,
    // so a different user needs a new call.
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM subscription WHERE username = ?", 1)
    _statement.bindString(1, username)
    return RxRoom.createObservable(__db, arrayOf("subscription"), object : Callable<List<Subscription>> {
      override fun call(): List<Subscription> {
        val _cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val user = CursorUtil.getColumnIndexOrThrow(_cursor, "username")
          val subreddit = CursorUtil.getColumnIndexOrThrow(_cursor, "subreddit")
          val label = CursorUtil.getColumnIndexOrThrow(_cursor, "label")
          val keyColor = CursorUtil.getColumnIndexOrThrow(_cursor, "keyColor")
          val _result = ArrayList<Subscription>(_cursor.count)
          while (_cursor.moveToNext()) {
            _result.add(Subscription(_cursor.getString(user), _cursor.getString(subreddit),
              _cursor.getString(label), _cursor.getString(keyColor)))
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() = _statement.release()
    })
  }

  override fun subscriptionsCount(username: String): Int {
    val _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM subscription WHERE username = ?", 1)
    _statement.bindString(1, username)
    // This query blocks, and Room rejects it inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    val _cursor = DBUtil.query(__db, _statement, false, null)
    try {
      // When no rows match, COUNT(*) itself yields 0; the fallback covers only a cursor with no
      // row.
      return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
    } finally {
      _cursor.close()
      // This statement is released straight after its single use, unlike the one held by the
      // Observable query.
      _statement.release()
    }
  }
}
