/*
 * Room entity for one visited thread, keyed by threadId. HistoryDao sorts on lastVisited to list
 * the newest visits first.
 */
package xyz.elritix.live_for_reddit.data.database.entitiies

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "viewed_threads")
data class ViewedThread(
  @PrimaryKey val threadId: String,
  val title: String,
  val subreddit: String,
  val lastVisited: Long
)
