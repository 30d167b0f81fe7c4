/*
 * Dagger Factory that returns the app's default SharedPreferences for the Context from its
 * provider. This is the SharedPreferences type that deviceUUID in RedditModule takes.
 */
package xyz.elritix.live_for_reddit.di

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class SharedPreferencesModule_SharedPreferencesFactory(
  val contextProvider: Provider<Context>
) : Factory<SharedPreferences> {

  /**
   * getDefaultSharedPreferences names its file after the package. Every caller with the same app
   * context therefore reads and writes the same store.
   */
  override fun get(): SharedPreferences {
    val context = contextProvider.get()
    return Preconditions.checkNotNull(
            PreferenceManager.getDefaultSharedPreferences(context),
            "Cannot return null from a non-@Nullable @Provides method")
  }

  companion object {
    @JvmStatic
    fun create(contextProvider: Provider<Context>) = SharedPreferencesModule_SharedPreferencesFactory(contextProvider)
  }

}
