package xyz.elritix.live_for_reddit.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Observable
import xyz.elritix.live_for_reddit.data.database.entitiies.ViewedThread

/**
 * Writes are made by HistoryRepository through HistoryDao_Impl's adapters and statements.
 */
@Dao
interface HistoryDao {
  @Query("SELECT * FROM viewed_threads ORDER BY lastVisited DESC")
  fun getHistory(): Observable<List<ViewedThread>>
}
