/*
 * Dagger Factory that, on each get, asks RxSharedPreferences for a Preference<String> bound to the
 * "logged_in_user" key. It pulls RxSharedPreferences from its provider at call time rather than at
 * construction.
 */
package xyz.elritix.live_for_reddit.di

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class SharedPreferencesModule_LoggedInUserPreferenceFactory(
  val rxSharedPrefsProvider: Provider<RxSharedPreferences>
) : Factory<Preference<String>> {

  override fun get(): Preference<String> {
    val rxSharedPrefs = rxSharedPrefsProvider.get()
    // While the key is unset, the preference yields "<userless>". Readers therefore see that
    // marker instead of null when no user has been stored.
    return Preconditions.checkNotNull(
            rxSharedPrefs.getString("logged_in_user", "<userless>"),
            "Cannot return null from a non-@Nullable @Provides method")
  }

  companion object {
    @JvmStatic
    fun create(rxSharedPrefsProvider: Provider<RxSharedPreferences>) = SharedPreferencesModule_LoggedInUserPreferenceFactory(rxSharedPrefsProvider)
  }

}
