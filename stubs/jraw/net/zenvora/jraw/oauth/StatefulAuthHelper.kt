// Stand-in for the Reddit client library's StatefulAuthHelper: a new user's sign-in (the authorize page's URL, the
// redirect back to the app, the code exchanged for tokens, stored under the user's name).
package net.zenvora.jraw.oauth

import java.net.URLDecoder
import java.util.UUID
import net.zenvora.jraw.JrawUtils
import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.models.Account
import okhttp3.HttpUrl

class StatefulAuthHelper internal constructor(
    private val auth: OAuthContext, private val switchTo: (String) -> RedditClient
) {
    private var state: String? = null

    fun getAuthorizationUrl(requireRefresh: Boolean, useMobileSite: Boolean, vararg scopes: String): String {
        val state = UUID.randomUUID().toString().also { state = it }
        val page = RedditClient.wwwUrl() + "/api/v1/authorize" + (if (useMobileSite) ".compact" else "")
        return HttpUrl.get(page).newBuilder()
            .addQueryParameter("client_id", auth.info.clientId)
            .addQueryParameter("response_type", "code")
            .addQueryParameter("state", state)
            .addQueryParameter("redirect_uri", auth.info.redirectUrl)
            .addQueryParameter("duration", if (requireRefresh) "permanent" else "temporary")
            .addQueryParameter("scope", scopes.joinToString(" "))
            .build().toString()
    }

    /** The sign-in page's redirect back to the app: the redirect URL with a state and a code or an error. */
    fun isFinalRedirectUrl(url: String) =
        url.startsWith(auth.info.redirectUrl) && query(url).let { "state" in it && ("code" in it || "error" in it) }

    /** Exchanges the redirect's code for tokens, stores them under the user's name and switches to that user. */
    fun onUserChallenge(redirectUrl: String): RedditClient {
        val q = query(redirectUrl)
        if (state == null || q["state"] != state) throw OAuthException("The redirect's state is not the one sent")
        q["error"]?.let { throw OAuthException("Sign-in refused: $it") }
        val code = q["code"] ?: throw OAuthException("No code in the redirect")
        val data =
            auth.token("grant_type" to "authorization_code", "code" to code, "redirect_uri" to auth.info.redirectUrl)
        val me = RedditClient(auth.http, AuthManager(auth, "", data)).request("/api/v1/me")
        val username = JrawUtils.moshi.adapter(Account::class.java).fromJson(me)!!.name
        auth.store.store(username, data, data.refreshToken)
        return switchTo(username)
    }

    private fun query(url: String): Map<String, String> = url.substringAfter('?', "").substringBefore('#').split('&')
        .filter { it.isNotEmpty() }
        .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")
}
