/*
 * Builds the app's Room database over two tables: subscription, keyed by subreddit, and
 * viewed_threads, keyed by threadId. createOpenHelper gives Room a delegate that creates or drops
 * these tables and stores the identity hash. onOpen keeps the opened database and starts
 * invalidation tracking, so the DAOs' Observable queries re-run after writes. Each DAO is created
 * lazily, once per database, and then shared.
 */
package xyz.elritix.live_for_reddit.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import xyz.elritix.live_for_reddit.data.database.dao.HistoryDao
import xyz.elritix.live_for_reddit.data.database.dao.HistoryDao_Impl
import xyz.elritix.live_for_reddit.data.database.dao.SubscriptionDao
import xyz.elritix.live_for_reddit.data.database.dao.SubscriptionDao_Impl

/**
 * Written in the shape of Room's generated database; Room.databaseBuilder finds it by its name.
 */
class AppDatabase_Impl : AppDatabase() {
  @Volatile private var _subscriptionDao: SubscriptionDao? = null
  @Volatile private var _historyDao: HistoryDao? = null

  override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // 2 is the schema version; Room compares the identity hash passed below with the one stored in
    // room_master_table when an existing file is opened.
    val _openCallback = RoomOpenHelper(configuration, object : RoomOpenHelper.Delegate(2) {
      override fun createAllTables(_db: SupportSQLiteDatabase) {
        // subreddit alone is the key, so with SubscriptionDao_Impl's INSERT OR REPLACE a second
        // user's row for the same subreddit replaces the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subscription` (`username` TEXT NOT NULL, `subreddit` TEXT NOT NULL, `label` TEXT NOT NULL, `keyColor` TEXT NOT NULL, PRIMARY KEY(`subreddit`))")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `viewed_threads` (`threadId` TEXT NOT NULL, `title` TEXT NOT NULL, `subreddit` TEXT NOT NULL, `lastVisited` INTEGER NOT NULL, PRIMARY KEY(`threadId`))")
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
      }

      override fun dropAllTables(_db: SupportSQLiteDatabase) {
        _db.execSQL("DROP TABLE IF EXISTS `subscription`")
        _db.execSQL("DROP TABLE IF EXISTS `viewed_threads`")
      }

      override fun onCreate(_db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(_db) }
      }

      override fun onOpen(_db: SupportSQLiteDatabase) {
        // The database is stored before tracking starts and before the registered callbacks run,
        // so they see it in place.
        mDatabase = _db
        internalInitInvalidationTracker(_db)
        mCallbacks?.forEach { it.onOpen(_db) }
      }
    }, IDENTITY_HASH)
    return configuration.sqliteOpenHelperFactory.create(
      SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name).callback(_openCallback).build())
  }

  /**
   * Changes to these two tables are what wake the RxRoom observables, such as getHistory and
   * userSubscriptions.
   */
  override fun createInvalidationTracker(): InvalidationTracker =
    InvalidationTracker(this, "subscription", "viewed_threads")

  override fun clearAllTables() {
    // Room refuses this on the main thread; both deletes share one transaction, so either both
    // tables are emptied or neither is.
    assertNotMainThread()
    val _db = openHelper.writableDatabase
    try {
      beginTransaction()
      _db.execSQL("DELETE FROM `subscription`")
      _db.execSQL("DELETE FROM `viewed_threads`")
      setTransactionSuccessful()
    } finally {
      endTransaction()
    }
  }

  override fun subscriptionDao(): SubscriptionDao =
    _subscriptionDao ?: synchronized(this) {
      _subscriptionDao ?: SubscriptionDao_Impl(this).also { _subscriptionDao = it }
    }

  override fun historyDao(): HistoryDao =
    _historyDao ?: synchronized(this) { _historyDao ?: HistoryDao_Impl(this).also { _historyDao = it } }

  private companion object {
    // Room's check that the stored schema is the one this class creates.
    const val IDENTITY_HASH = "e6f28c7831ddad95e5f72f9b569eb62e"
  }
}
