package xyz.elritix.live_for_reddit.data.database.dao

import androidx.room.Dao

/**
 * Declares no queries; Room still generates the class behind subscriptionDao().
 */
@Dao
interface SubscriptionDao
