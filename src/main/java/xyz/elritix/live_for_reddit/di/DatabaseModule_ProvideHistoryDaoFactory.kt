/*
 * Gets the HistoryDao from the database that dbProvider supplies and throws NullPointerException
 * if historyDao() returns null; the static provideHistoryDao lets a caller that already holds a
 * database skip the provider.
 */
package xyz.elritix.live_for_reddit.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import xyz.elritix.live_for_reddit.data.database.AppDatabase
import xyz.elritix.live_for_reddit.data.database.dao.HistoryDao

class DatabaseModule_ProvideHistoryDaoFactory(
      private val dbProvider: Provider<AppDatabase> ) : Factory<HistoryDao> {
  override fun `get`(): HistoryDao = provideHistoryDao(dbProvider.get())

  companion object {
    @JvmStatic
    fun provideHistoryDao(db: AppDatabase): HistoryDao = Preconditions.checkNotNull(db.historyDao(), "Cannot return null from a non-@Nullable @Provides method")
  }
}
