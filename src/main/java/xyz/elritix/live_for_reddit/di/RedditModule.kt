/*
 * Supplies the Reddit-related singletons for the Dagger graph. An AccountHelper is built from the
 * app info provider, a per-install UUID, the token store and an OkHttp client that carries the
 * token interceptor. Two BehaviorSubjects start empty and hold the current RedditClient and the
 * saved user list for every subscriber.
 */
package xyz.elritix.live_for_reddit.di

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import dagger.Module
import dagger.Provides

import io.reactivex.subjects.BehaviorSubject

import java.util.UUID

import javax.inject.Singleton

import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.android.AndroidHelper
import net.zenvora.jraw.android.AppInfoProvider
import net.zenvora.jraw.android.ManifestAppInfoProvider
import net.zenvora.jraw.oauth.AccountHelper

import okhttp3.OkHttpClient

import xyz.elritix.live_for_reddit.data.User
import xyz.elritix.live_for_reddit.reddit.RxSharedPrefsTokenStore
import xyz.elritix.live_for_reddit.reddit.jraw.EarlyRenewTokenInterceptor

@Module
abstract class RedditModule {

    companion object {

        @Provides
        @JvmStatic
        @Singleton
        fun accountHelper(
            info: AppInfoProvider, uuid: UUID, store: RxSharedPrefsTokenStore,
            tokenInterceptor: EarlyRenewTokenInterceptor
        ): AccountHelper {
            // Optionally automatically persist the OAuth2 tokens as they're updated
            store.load()
            // The store is loaded before auto-persist is switched on and before it is handed to
            // AndroidHelper, so the helper receives it already loaded.
            store.setAutoPersist(true)

            // Use the renewing interceptor so we don't need to worry about refreshing tokens after they expire!
            val httpClient = OkHttpClient.Builder()
                .addInterceptor(tokenInterceptor)
                .build()

            // The custom client is passed in rather than a default one, so requests made through
            // it pass through the interceptor added above.
            return AndroidHelper.accountHelper(info, uuid, store, httpClient)
        }

        @Provides
        @JvmStatic
        @Singleton
        fun appInfoProvider(context: Context): AppInfoProvider = ManifestAppInfoProvider(context)

        /**
         * On first run nothing is stored under "device_uuid", so a random UUID is generated and
         * saved. Later calls parse the saved string, which keeps the id the same across restarts.
         * A malformed stored string makes UUID.fromString throw IllegalArgumentException.
         */
        @Provides
        @JvmStatic
        @Singleton
        fun deviceUUID(prefs: SharedPreferences): UUID =
            prefs.getString("device_uuid", null).let {
                if (it == null) {
                    val generatedUUID = UUID.randomUUID()
                    prefs.edit { putString("device_uuid", generatedUUID.toString()) }
                    generatedUUID
                } else {
                    UUID.fromString(it)
                }
            }

        @Provides
        @Singleton
        @JvmStatic
        fun redditClientStream(): BehaviorSubject<RedditClient> {
            return BehaviorSubject.create()
        }

        /**
         * Same pattern as the client stream: empty at first, and it replays the latest user list
         * to late subscribers.
         */
        @Provides
        @JvmStatic
        @Singleton
        fun savedUsersStream(): BehaviorSubject<List<User>> {
            return BehaviorSubject.create()
        }

    }

}
