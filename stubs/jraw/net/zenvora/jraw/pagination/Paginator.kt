// Stand-in for the Reddit client library's pagination: Paginator (pages of a Listing, the anchor being the last
// child's full name), DefaultPaginator (listings with a sort), SearchPaginator (a multireddit's search), builders.
package net.zenvora.jraw.pagination

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import net.zenvora.jraw.JrawUtils
import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.databind.Enveloped
import net.zenvora.jraw.models.Listing
import net.zenvora.jraw.models.SearchSort
import net.zenvora.jraw.models.Submission
import net.zenvora.jraw.models.TimePeriod

internal fun <T> listingAdapter(type: Class<T>): JsonAdapter<Listing<T>> =
    JrawUtils.moshi.adapter(Types.newParameterizedType(Listing::class.java, type), Enveloped::class.java)

abstract class Paginator<T> internal constructor(
    private val client: RedditClient,
    private val path: String,
    type: Class<T>,
    private val query: Map<String, Any?>,
    private val start: String?
) {
    private val adapter = listingAdapter(type)
    private var anchor = start

    /** The page after the anchor; the anchor moves to its nextName (null: the last page). */
    fun next(): Listing<T> =
        adapter.fromJson(client.request(path, query + ("after" to anchor)))!!.also { anchor = it.nextName }

    fun first(): Listing<T> {
        anchor = start
        return next()
    }

    /** Up to maxPages pages from here, as one list. */
    fun accumulateMerged(maxPages: Int): List<T> {
        val all = ArrayList<T>(next())
        var pages = 1
        while (anchor != null && pages++ < maxPages) all += next()
        return all
    }

    companion object {
        const val DEFAULT_LIMIT = 25
        val DEFAULT_TIME_PERIOD = TimePeriod.DAY
    }
}

class DefaultPaginator<T> private constructor(
    client: RedditClient, path: String, type: Class<T>, query: Map<String, Any?>, start: String?
) : Paginator<T>(client, path, type, query, start) {

    /** base is the path before the sort (none for a listing without one). */
    class Builder<T, S : Enum<S>> internal constructor(
        private val client: RedditClient, private val base: String, private val type: Class<T>, private var sorting: S?
    ) {
        private var timePeriod = DEFAULT_TIME_PERIOD
        private var limit = DEFAULT_LIMIT
        private var anchor: String? = null

        fun sorting(sorting: S) = apply { this.sorting = sorting }
        fun timePeriod(timePeriod: TimePeriod) = apply { this.timePeriod = timePeriod }
        fun customAnchor(anchor: String) = apply { this.anchor = anchor }
        fun limit(limit: Int) = apply { this.limit = limit }

        fun build() = DefaultPaginator(client, base + (sorting?.let { "/" + it.name.lowercase() } ?: ""), type,
            mapOf("t" to timePeriod.name.lowercase(), "limit" to limit), anchor)
    }
}

class SearchPaginator private constructor(client: RedditClient, path: String, query: Map<String, Any?>) :
    Paginator<Submission>(client, path, Submission::class.java, query, null) {

    class Builder internal constructor(private val client: RedditClient, private val path: String) {
        private var query = ""
        private var limit = DEFAULT_LIMIT
        private var sorting: SearchSort? = null
        private var timePeriod = TimePeriod.ALL

        fun query(query: String) = apply { this.query = query }
        fun limit(limit: Int) = apply { this.limit = limit }
        fun sorting(sorting: SearchSort) = apply { this.sorting = sorting }
        fun timePeriod(timePeriod: TimePeriod) = apply { this.timePeriod = timePeriod }

        fun build() = SearchPaginator(client, path, mapOf("q" to query, "restrict_sr" to "on", "limit" to limit,
            "sort" to sorting?.name?.lowercase(), "t" to timePeriod.name.lowercase()))
    }

    companion object {
        /** A search in the multireddit multiName of username. */
        fun inMultireddit(client: RedditClient, username: String, multiName: String) =
            Builder(client, "/user/$username/m/$multiName/search")
    }
}
