/*
 * Dagger Factory producing the Preference<String> for the "pref_comment_polling" key. The
 * RxSharedPreferences and Context it needs are both resolved from their providers inside get.
 */
package xyz.elritix.live_for_reddit.di

import android.content.Context

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import xyz.elritix.live_for_reddit.R

class SharedPreferencesModule_RefreshRatePrefFactory(
  val rxSharedPrefsProvider: Provider<RxSharedPreferences>,
  val contextProvider: Provider<Context>
) : Factory<Preference<String>> {

  /**
   * Both providers are read on each call, not when the factory is created. Each get therefore asks
   * RxSharedPreferences for the preference again.
   */
  override fun get(): Preference<String> {
    val rxSharedPrefs = rxSharedPrefsProvider.get()
    // The Context is needed only to read the default value from string resources. The default
    // therefore follows R.string.pref_comment_polling_default rather than a constant written here.
    val context = contextProvider.get()
    return Preconditions.checkNotNull(
            rxSharedPrefs.getString("pref_comment_polling", context.getString(R.string.pref_comment_polling_default)),
            "Cannot return null from a non-@Nullable @Provides method")
  }

  companion object {
    @JvmStatic
    fun create(rxSharedPrefsProvider: Provider<RxSharedPreferences>, contextProvider: Provider<Context>) = SharedPreferencesModule_RefreshRatePrefFactory(rxSharedPrefsProvider, contextProvider)
  }

}
