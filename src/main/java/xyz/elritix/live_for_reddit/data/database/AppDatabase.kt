/*
 * Room database over the subscription and viewed_threads tables, at schema version 2. Room
 * generates the implementation, and the two abstract methods hand out the DAO for each table.
 */
package xyz.elritix.live_for_reddit.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import xyz.elritix.live_for_reddit.data.database.dao.HistoryDao
import xyz.elritix.live_for_reddit.data.database.dao.SubscriptionDao
import xyz.elritix.live_for_reddit.data.database.entitiies.Subscription
import xyz.elritix.live_for_reddit.data.database.entitiies.ViewedThread

@Database(
  entities = [Subscription::class, ViewedThread::class],
  version = 2
)
abstract class AppDatabase  : RoomDatabase() {
  abstract fun subscriptionDao(): SubscriptionDao
  abstract fun historyDao(): HistoryDao
}
