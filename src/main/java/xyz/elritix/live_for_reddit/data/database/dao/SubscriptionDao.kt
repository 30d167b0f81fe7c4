/*
 * Room read queries over subscriptions, both filtered by username: one returns an observable list
 * and the other a direct count.
 */
package xyz.elritix.live_for_reddit.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Observable
import xyz.elritix.live_for_reddit.data.database.entitiies.Subscription

/**
 * Writes are made by SubscriptionsRepository through SubscriptionDao_Impl's adapter.
 */
@Dao
interface SubscriptionDao {
  @Query("SELECT * FROM subscription WHERE username = :username")
  fun userSubscriptions(username: String): Observable<List<Subscription>>

  /**
   * Returns a plain Int, so Room runs the query synchronously, and by default it rejects such
   * calls on the main thread.
   */
  @Query("SELECT COUNT(*) FROM subscription WHERE username = :username")
  fun subscriptionsCount(username: String): Int
}
