// Stand-in for the Reddit client library's Android helpers: AppInfoProvider (the app's client id and redirect URL),
// ManifestAppInfoProvider (read from the manifest's meta-data) and AndroidHelper.accountHelper.
package net.zenvora.jraw.android

import android.content.Context
import android.content.pm.PackageManager
import java.util.UUID
import net.zenvora.jraw.oauth.AccountHelper
import net.zenvora.jraw.oauth.DeferredPersistentTokenStore
import net.zenvora.jraw.oauth.OAuthContext
import okhttp3.OkHttpClient

interface AppInfoProvider {
    val clientId: String
    val redirectUrl: String
}

/** The application's meta-data reddit_client_id and reddit_redirect_url. */
class ManifestAppInfoProvider(context: Context) : AppInfoProvider {
    private val meta =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData

    override val clientId = value("reddit_client_id")
    override val redirectUrl = value("reddit_redirect_url")

    private fun value(key: String): String = requireNotNull(meta?.getString(key)) { "No meta-data $key in the manifest" }
}

object AndroidHelper {
    /** uuid identifies the device in userless grants; the helper's requests go through okHttpClient. */
    fun accountHelper(
        info: AppInfoProvider, uuid: UUID, store: DeferredPersistentTokenStore, okHttpClient: OkHttpClient
    ) = AccountHelper(OAuthContext(okHttpClient, info, uuid, store))
}
