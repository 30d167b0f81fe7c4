/*
 * Dagger Factory that wraps the SharedPreferences from its provider in RxSharedPreferences, so
 * preference values can be read as RxJava streams. Both preference factories in this package take
 * a Provider of this type.
 */
package xyz.elritix.live_for_reddit.di

import android.content.SharedPreferences

import com.f2prateek.rx.preferences2.RxSharedPreferences

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class SharedPreferencesModule_RxSharedPreferencesFactory(
  val sharedPreferencesProvider: Provider<SharedPreferences>
) : Factory<RxSharedPreferences> {

  /**
   * Each get calls RxSharedPreferences.create on whatever SharedPreferences the provider returns.
   * Whether one instance is reused depends on the scope Dagger applies around this factory.
   */
  override fun get(): RxSharedPreferences {
    val sharedPreferences = sharedPreferencesProvider.get()
    return Preconditions.checkNotNull(
            RxSharedPreferences.create(sharedPreferences),
            "Cannot return null from a non-@Nullable @Provides method")
  }

  companion object {
    @JvmStatic
    fun create(sharedPreferencesProvider: Provider<SharedPreferences>) = SharedPreferencesModule_RxSharedPreferencesFactory(sharedPreferencesProvider)
  }

}
