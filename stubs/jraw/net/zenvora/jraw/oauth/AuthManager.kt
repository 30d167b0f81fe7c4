// Stand-in for the Reddit client library's OAuth core: AuthManager (a client's current token, its renewal), AuthMethod,
// OAuthException, and the token endpoint (host: the jraw.www.url property) for userless, code and refresh grants.
package net.zenvora.jraw.oauth

import java.util.Date
import java.util.UUID
import net.zenvora.jraw.JrawUtils
import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.android.AppInfoProvider
import net.zenvora.jraw.http.NetworkException
import net.zenvora.jraw.http.execute
import net.zenvora.jraw.models.AutoValue_OAuthData
import net.zenvora.jraw.models.OAuthData
import net.zenvora.jraw.models.internal.OAuthDataJson
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/** The token store's name of the userless (guest) account. */
const val USERLESS = "<userless>"

class OAuthException(message: String) : RuntimeException(message)

enum class AuthMethod(val isUserless: Boolean) { APP(false), USERLESS_APP(true) }

/** What signing in needs: the HTTP client, the app's client id and redirect URL, the device id, the token store. */
class OAuthContext internal constructor(
    val http: OkHttpClient, val info: AppInfoProvider, val uuid: UUID, val store: DeferredPersistentTokenStore
) {
    /** POST /api/v1/access_token with the app's client id (no secret); a refused grant is an OAuthException. */
    internal fun token(vararg form: Pair<String, String>): OAuthData {
        val req = Request.Builder().url(RedditClient.wwwUrl() + "/api/v1/access_token")
            .header("Authorization", okhttp3.Credentials.basic(info.clientId, ""))
            .post(FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build())
        val body = try {
            http.execute(req.build())
        } catch (e: NetworkException) {
            throw if (e.res.code == 400) OAuthException("Token request refused: ${e.res.body}") else e
        }
        val json = JrawUtils.moshi.adapter(OAuthDataJson::class.java).fromJson(body)!!
        return AutoValue_OAuthData(json.accessToken, json.scopeList.split(" "), json.refreshToken,
            Date(System.currentTimeMillis() + json.expiresIn * 1000))
    }
}

class AuthManager internal constructor(private val auth: OAuthContext, val username: String, current: OAuthData?) {
    val authMethod = if (username == USERLESS) AuthMethod.USERLESS_APP else AuthMethod.APP

    @Volatile
    var current: OAuthData? = current
        private set

    internal val accessToken: String get() = current?.accessToken ?: throw IllegalStateException("No access token")

    fun canRenew() = authMethod.isUserless || auth.store.fetchRefreshToken(username) != null

    /** A new access token (a userless grant for the device, else the user's refresh token), stored. */
    fun renew() {
        val data = if (authMethod.isUserless) {
            val grant = "https://oauth.reddit.com/grants/installed_client"
            auth.token("grant_type" to grant, "device_id" to auth.uuid.toString())
        } else {
            val refresh = checkNotNull(auth.store.fetchRefreshToken(username)) { "No refresh token for $username" }
            auth.token("grant_type" to "refresh_token", "refresh_token" to refresh)
        }
        current = data
        auth.store.storeLatest(username, data)
    }
}
