// Stand-in for the Reddit client library's RedditClient: authorised requests to Reddit's API (host: the jraw.oauth.url
// property) and the entry points the app calls (listings, threads, subreddit search, the signed-in user).
package net.zenvora.jraw

import net.zenvora.jraw.http.execute
import net.zenvora.jraw.models.Submission
import net.zenvora.jraw.models.SubredditSearchResult
import net.zenvora.jraw.models.SubredditSort
import net.zenvora.jraw.models.internal.SubredditSearchResultContainer
import net.zenvora.jraw.oauth.AuthManager
import net.zenvora.jraw.oauth.AuthMethod
import net.zenvora.jraw.pagination.DefaultPaginator
import net.zenvora.jraw.references.SelfUserReference
import net.zenvora.jraw.references.SubmissionReference
import net.zenvora.jraw.references.SubredditReference
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class RedditClient(val http: OkHttpClient, val authManager: AuthManager) {

    val authMethod: AuthMethod get() = authManager.authMethod

    fun frontPage() = DefaultPaginator.Builder(this, "", Submission::class.java, SubredditSort.HOT)

    fun subreddit(name: String) = SubredditReference(this, name)

    fun submission(id: String) = SubmissionReference(this, id)

    fun me() = SelfUserReference(this)

    fun searchSubredditsByName(query: String): List<SubredditSearchResult> {
        val form = mapOf("query" to query, "exact" to "false", "include_over_18" to "true")
        val json = request("/api/search_subreddits", form = form)
        return JrawUtils.moshi.adapter(SubredditSearchResultContainer::class.java).fromJson(json)!!.subreddits
    }

    /** The signed-in user's name; a userless client has none. */
    fun requireAuthenticatedUser(): String {
        check(!authMethod.isUserless) { "Expected an authenticated user" }
        return authManager.username
    }

    /** A GET of an API path (a POST when a form is given) with raw_json=1 and the bearer token. */
    internal fun request(
        path: String,
        query: Map<String, Any?> = emptyMap(),
        form: Map<String, String>? = null
    ): String {
        val url = HttpUrl.get(apiUrl() + path).newBuilder().addQueryParameter("raw_json", "1")
        query.forEach { (k, v) -> if (v != null) url.addQueryParameter(k, v.toString()) }
        val req = Request.Builder().url(url.build()).header("Authorization", "bearer " + authManager.accessToken)
        if (form != null) req.post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build())
        return http.execute(req.build())
    }

    /** A write with api_type=json: Reddit's first error as ApiException, else the "data" object. */
    internal fun write(path: String, form: Map<String, String>): Map<*, *>? {
        val json = JrawUtils.moshi.adapter(Any::class.java)
            .fromJson(request(path, form = form + ("api_type" to "json")))
        val inner = (json as? Map<*, *>)?.get("json") as? Map<*, *> ?: return null
        val error = (inner["errors"] as? List<*>)?.firstOrNull() as? List<*>
        if (error != null) throw ApiException("${error[0]}", "${error[1]}")
        return inner["data"] as? Map<*, *>
    }

    companion object {
        fun apiUrl(): String = System.getProperty("jraw.oauth.url", "https://oauth.reddit.com")
        fun wwwUrl(): String = System.getProperty("jraw.www.url", "https://www.reddit.com")
    }
}
