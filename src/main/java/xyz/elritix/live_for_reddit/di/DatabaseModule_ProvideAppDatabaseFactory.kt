/*
 * Builds the Room database named app_database from the context provider; each get() makes a new
 * instance, so the component wraps this factory in DoubleCheck.
 */
package xyz.elritix.live_for_reddit.di

import android.content.Context
import androidx.room.Room
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import xyz.elritix.live_for_reddit.data.database.AppDatabase

class DatabaseModule_ProvideAppDatabaseFactory(
      private val contextProvider: Provider<Context> ) : Factory<AppDatabase> {
  override fun `get`(): AppDatabase {
    val context: Context = contextProvider.get()
    // When a schema version change has no migration, Room drops and recreates the tables and the
    // stored data is lost.
    return Preconditions.checkNotNull(
        Room.databaseBuilder(context, AppDatabase::class.java, "app_database")
            .fallbackToDestructiveMigration()
            .build(),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
