// Stand-in for the Reddit client library's references: what a request for comments asks (CommentsRequest), and
// handles on a subreddit, a submission, the signed-in user and a post or comment, each doing its API calls.
package net.zenvora.jraw.references

import com.squareup.moshi.JsonReader
import net.zenvora.jraw.JrawUtils
import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.databind.Enveloped
import net.zenvora.jraw.models.Comment
import net.zenvora.jraw.models.CommentSort
import net.zenvora.jraw.models.NestedIdentifiable
import net.zenvora.jraw.models.Submission
import net.zenvora.jraw.models.Subreddit
import net.zenvora.jraw.models.SubredditSort
import net.zenvora.jraw.models.VoteDirection
import net.zenvora.jraw.pagination.DefaultPaginator
import net.zenvora.jraw.pagination.listingAdapter
import net.zenvora.jraw.tree.RootCommentNode
import okio.Buffer

/** Null leaves Reddit's default: focus is a comment id, depth the levels, limit the comments at most. */
class CommentsRequest(
    val focus: String? = null,
    val depth: Int? = null,
    val limit: Int? = null,
    val sort: CommentSort? = null
)

class SubredditReference(private val client: RedditClient, val subreddit: String) {
    fun posts() = DefaultPaginator.Builder(client, "/r/$subreddit", Submission::class.java, SubredditSort.HOT)
}

class SubmissionReference(private val client: RedditClient, val id: String) {
    /** GET /comments/<id>: a Listing with the submission, then the Listing of its top-level comments. */
    fun comments(request: CommentsRequest): RootCommentNode {
        val json = client.request("/comments/$id", mapOf("comment" to request.focus, "depth" to request.depth,
            "limit" to request.limit, "sort" to request.sort?.name?.lowercase()))
        val reader = JsonReader.of(Buffer().writeUtf8(json))
        reader.beginArray()
        val submission = listingAdapter(Submission::class.java).fromJson(reader)!!.children[0]
        return RootCommentNode(submission, listingAdapter(NestedIdentifiable::class.java).fromJson(reader)!!)
    }
}

class SelfUserReference(private val client: RedditClient) {
    val username: String get() = client.requireAuthenticatedUser()

    /** where: subscriber, contributor or moderator. */
    fun subreddits(where: String) =
        DefaultPaginator.Builder<Subreddit, SubredditSort>(client, "/subreddits/mine/$where", Subreddit::class.java,
            null)
}

/** A post or a comment, by its full name: vote, reply, edit, delete. */
class PublicContributionReference(private val client: RedditClient, val fullName: String) {
    fun setVote(direction: VoteDirection) {
        val dir = when (direction) { VoteDirection.UP -> "1"; VoteDirection.DOWN -> "-1"; VoteDirection.NONE -> "0" }
        client.request("/api/vote", form = mapOf("id" to fullName, "dir" to dir))
    }

    /** The new comment, from the response's json.data.things. */
    fun reply(text: String): Comment {
        val data = client.write("/api/comment", mapOf("thing_id" to fullName, "text" to text))!!
        val thing = (data["things"] as List<*>)[0]
        return JrawUtils.moshi.adapter<Comment>(Comment::class.java, Enveloped::class.java).fromJsonValue(thing)!!
    }

    fun edit(text: String) {
        client.write("/api/editusertext", mapOf("thing_id" to fullName, "text" to text))
    }

    fun delete() {
        client.request("/api/del", form = mapOf("id" to fullName))
    }
}
