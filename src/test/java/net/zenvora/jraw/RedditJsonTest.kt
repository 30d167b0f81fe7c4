/*
 * Checks that the shared JrawUtils.moshi reads Reddit's JSON into the jraw models: enveloped
 * listings of submissions and subreddits, a nested comment tree with a more item, non-enveloped
 * pages, multireddit patches, persisted auth data and live websocket messages. Private helpers
 * build the JSON as strings from templates keyed by id, so each test swaps in only the fields it
 * checks. Several tests also write a model back and require the round trip to give an equal
 * object.
 */
package net.zenvora.jraw

import com.google.android.gms.common.wrappers.InstantApps
import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Type
import java.util.Date
import net.zenvora.jraw.databind.Enveloped
import net.zenvora.jraw.models.AutoValue_OAuthData
import net.zenvora.jraw.models.AutoValue_PersistedAuthData
import net.zenvora.jraw.models.Comment
import net.zenvora.jraw.models.CommentSort
import net.zenvora.jraw.models.DistinguishedStatus
import net.zenvora.jraw.models.Listing
import net.zenvora.jraw.models.LiveUpdate
import net.zenvora.jraw.models.LiveWebSocketUpdate
import net.zenvora.jraw.models.MoreChildren
import net.zenvora.jraw.models.MultiredditPatch
import net.zenvora.jraw.models.NestedIdentifiable
import net.zenvora.jraw.models.PersistedAuthData
import net.zenvora.jraw.models.Submission
import net.zenvora.jraw.models.Subreddit
import net.zenvora.jraw.models.VoteDirection
import net.zenvora.jraw.models.internal.NonEnvelopedListing
import net.zenvora.jraw.websocket.LiveThreadListener
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import xyz.elritix.live_for_reddit.data.repositories.SyncSubscriptionsMapper
import xyz.elritix.live_for_reddit.utils.CommentAdapter

/** Reddit's JSON through the first commit's model adapters and the shared Moshi. */
class RedditJsonTest {

    /**
     * Asks for the adapter qualified with Enveloped, which reads the outer kind/data wrapper. The
     * caller's T is not checked against type, so the two must agree.
     */
    private fun <T> enveloped(type: Type): JsonAdapter<T> = JrawUtils.moshi.adapter(type, Enveloped::class.java)

    /**
     * Builds Listing<type> as a reflective Type, because a generic type argument is erased and
     * cannot be passed as a plain class.
     */
    private fun listingOf(type: Type): Type = InstantApps.newParameterizedType(Listing::class.java, type)

    /**
     * Children are raw JSON strings joined with commas, so each must already be a complete
     * enveloped object. Both cursors start as null.
     */
    private fun listing(vararg children: String) =
        """{"kind":"Listing","data":{"after":null,"before":null,"children":[${children.joinToString(",")}]}}"""

    /**
     * created_utc is in seconds, so 1700000000.0 is read as Date(1_700_000_000_000) in
     * milliseconds. The likes null, locked true and suggested_sort new values feed the assertions
     * in aListingOfSubmissions.
     */
    private fun submission(id: String, comments: Int) = """{"kind":"t3","data":{"id":"$id","name":"t3_$id",
        "title":"Game Thread $id","author":"bot","subreddit":"nba","subreddit_id":"t5_2qo4s","domain":"self.nba",
        "permalink":"/r/nba/comments/$id/x/","url":"https://www.reddit.com/r/nba/comments/$id/x/","is_self":true,
        "created_utc":1700000000.0,"edited":false,"distinguished":null,"likes":null,"num_comments":$comments,
        "score":12,"gilded":0,"gildings":{},"locked":true,"suggested_sort":"new","secure_media":null,"preview":null}}"""

    /**
     * replies is spliced in as raw JSON: a quoted empty string for no replies, or a listing.
     * gildings gid_1 feeds the silvers count, and author is the field later removed to test
     * failure.
     */
    private fun comment(id: String, parent: String, replies: String) = """{"kind":"t1","data":{
        "id":"$id","name":"t1_$id","parent_id":"$parent","link_id":"t3_abc","subreddit":"nba",
        "subreddit_id":"t5_2qo4s","subreddit_type":"public","author":"fan_$id","author_flair_text":null,
        "body":"Go $id","body_html":"&lt;p&gt;Go $id&lt;/p&gt;","created_utc":1700000100,"edited":false,
        "distinguished":null,"likes":null,"score":3,"gildings":{"gid_1":1},"replies":$replies}}"""

    @Test
    fun aListingOfSubmissions() {
        // Only the after cursor is changed, so nextName should come out as t3_b.
        val json = listing(submission("a", 5), submission("b", 7)).replace("\"after\":null", "\"after\":\"t3_b\"")
        val page = enveloped<Listing<Submission>>(listingOf(Submission::class.java)).fromJson(json)!!

        assertEquals("t3_b", page.nextName)
        assertEquals(listOf("Game Thread a" to 5, "Game Thread b" to 7), page.map { it.title to it.commentCount })
        val first = page[0]
        assertEquals(Date(1_700_000_000_000), first.created)
        // The JSON's edited false comes back as a null date, and likes null comes back as
        // VoteDirection.NONE.
        assertNull(first.edited)
        assertEquals(VoteDirection.NONE, first.vote)
        assertEquals(DistinguishedStatus.NORMAL, first.distinguished)
        assertEquals(CommentSort.NEW, first.suggestedSort)
        assertTrue(first.isLocked && first.isSelfPost && !first.isArchived)
    }

    @Test
    fun aCommentWithNestedRepliesAndMoreSurvivesTheAppsCommentJson() {
        // A more item stands for replies that were not loaded. Its children d and e must come out
        // as MoreChildren.childrenIds.
        val more = """{"kind":"more","data":{"count":2,"name":"t1_d","id":"d","parent_id":"t1_a","children":["d","e"]}}"""
        // The tree is comment a, holding reply b (no replies, given as an empty string) followed
        // by the more item.
        val json = comment("a", "t3_abc", listing(comment("b", "t1_a", "\"\""), more))
        // Reading through NestedIdentifiable lets the kind pick the model, t1 giving a Comment and
        // more giving MoreChildren; the cast fails if t1 is mapped to anything else.
        val root = enveloped<NestedIdentifiable>(NestedIdentifiable::class.java).fromJson(json) as Comment

        assertEquals("t3_abc", root.submissionFullName)
        // A gid_1 count of 1 in gildings is read as one silver.
        assertEquals(1, root.gildings.silvers.toInt())
        val reply = root.replies[0] as Comment
        assertEquals("t1_a" to "Go b", reply.parentFullName to reply.body)
        assertTrue(reply.replies.isEmpty())
        assertEquals(listOf("d", "e"), (root.replies[1] as MoreChildren).childrenIds)
        // LiveComment parcels its comment as this JSON (envelopes, unix times and votes written back)
        val adapter = CommentAdapter().adapter
        // Writing and reading again must give a Comment equal to the one read, nested replies
        // included.
        assertEquals(root, adapter.fromJson(adapter.toJson(root)))
    }

    @Test
    fun subscribedSubredditsMapToSubscriptions() {
        // key_color is spliced in as raw JSON, so it can be a quoted string or null.
        fun subreddit(name: String, url: String, color: String) = """{"kind":"t5","data":{"id":"${name.length}",
            "name":"t5_$name","display_name":"$name","title":"$name","url":"$url","public_description":"",
            "created_utc":1200000000.0,"key_color":$color,"subscribers":10,"accounts_active":null}}"""
        // A normal subreddit and a user profile subreddit, whose url starts with /user/.
        val json = listing(subreddit("nba", "/r/nba/", "\"#ff4500\""), subreddit("u_someone", "/user/someone/", "null"))
        val subreddits = enveloped<Listing<Subreddit>>(listingOf(Subreddit::class.java)).fromJson(json)!!

        assertEquals(Date(1_200_000_000_000), subreddits[0].created)
        assertEquals("t5_nba", subreddits[0].fullName)
        // The mapper takes a (username, subreddits) pair and returns a pair whose second item
        // holds the subscriptions. The profile is labelled u/someone, and a null key color becomes
        // an empty string.
        val subscriptions = SyncSubscriptionsMapper.apply(Pair("me", subreddits)).second
        assertEquals(listOf("nba", "u/someone"), subscriptions.map { it.label })
        assertEquals(listOf("#ff4500", ""), subscriptions.map { it.keyColor })
    }

    @Test
    fun aMultiredditPatchUsesTheSnakeCaseWeightingScheme() {
        // The plain adapter, without the Enveloped qualifier, is used here because a patch is a
        // bare object.
        val adapter = JrawUtils.moshi.adapter(MultiredditPatch::class.java)
        val json = """{"display_name":"Sports","weighting_scheme":"fresh"}"""
        val patch = adapter.fromJson(json)!!
        assertEquals("fresh", patch.weightingScheme)
        // Writing must give back the exact input string, so both field order and the snake_case
        // names must match.
        assertEquals(json, adapter.toJson(patch))
    }

    @Test
    fun theLastNonEnvelopedPageHasNoCursor() {
        val adapter = JrawUtils.moshi.adapter<NonEnvelopedListing<String>>(
            InstantApps.newParameterizedType(NonEnvelopedListing::class.java, String::class.java))
        // after null marks the last page and is read as a null nextName.
        val last = adapter.fromJson("""{"after":null,"children":["t3_a"]}""")!!
        assertNull(last.nextName)
        assertEquals(listOf("t3_a"), last.children)
        assertEquals(last, adapter.fromJson(adapter.toJson(last)))
    }

    @Test
    fun persistedAuthDataRoundTrips() {
        val adapter = JrawUtils.moshi.adapter(PersistedAuthData::class.java)
        // The expiry carries 123 milliseconds, so the round trip must keep the date at full
        // precision.
        val oauth = AutoValue_OAuthData("token", listOf("identity", "read"), "refresh", Date(1_700_003_600_123))
        // Runs once with OAuth data and once without, so a null nested object must also survive
        // writing and reading.
        for (data in listOf(AutoValue_PersistedAuthData(oauth, "refresh"), AutoValue_PersistedAuthData(null, "refresh"))) {
            assertEquals(data, adapter.fromJson(adapter.toJson(data)))
        }
    }

    @Test
    fun votesDatesAndAbsentOrNullFields() {
        val adapter = JrawUtils.moshi.adapter(Comment::class.java)
        // Applies each text replacement to the comment template, then keeps only what follows
        // "data": and drops the envelope's closing brace, leaving a bare comment object.
        fun data(vararg changes: Pair<String, String>) = changes.fold(comment("a", "t3_abc", "\"\"")) { json, (from, to) ->
            json.replace(from, to)
        }.substringAfter("\"data\":").dropLast(1)

        // edited 1700000200.25 seconds becomes 1_700_000_200_250 ms, and likes true means an
        // upvote. Deleting author_flair_text checks that an absent field reads as null, just like
        // an explicit null.
        val edited = adapter.fromJson(data(
            "\"edited\":false" to "\"edited\":1700000200.25", "\"likes\":null" to "\"likes\":true",
            "\"distinguished\":null" to "\"distinguished\":\"moderator\"", "\"author_flair_text\":null," to ""))!!
        assertEquals(Date(1_700_000_200_250), edited.edited)
        assertEquals(VoteDirection.UP, edited.vote)
        assertEquals(DistinguishedStatus.MODERATOR, edited.distinguished)
        assertNull(edited.authorFlairText)
        // The template has no submission title field at all, so it stays null.
        assertNull(edited.submissionTitle)
        // likes false gives a downvote, completing the three cases: null gives NONE and true gives
        // UP.
        assertEquals(VoteDirection.DOWN, adapter.fromJson(data("\"likes\":null" to "\"likes\":false"))!!.vote)
        // author is required. Dropping it must make reading throw NullPointerException; if reading
        // returns instead, the test fails.
        try {
            adapter.fromJson(data("\"author\":\"fan_a\"," to ""))
            fail("a comment without its author was read")
        } catch (expected: NullPointerException) {
        }
    }

    @Test
    fun liveThreadListenerParsesUpdates() {
        val updates = mutableListOf<LiveWebSocketUpdate>()
        val listener = object : LiveThreadListener() {
            override fun onUpdate(update: LiveWebSocketUpdate) {
                updates += update
            }
        }
        // A text frame and a binary frame (UTF-8 as a ByteString) must both reach onUpdate, in the
        // order they were sent.
        listener.onMessage(null, """{"type":"update","payload":{"kind":"LiveUpdate","data":{"id":"u1",
            "name":"LiveUpdate_u1","author":"ref","body":"Tip-off","created_utc":1700000000,"embeds":[],"stricken":false}}}""")
        listener.onMessage(null, ByteString.encodeUtf8("""{"type":"delete","payload":"LiveUpdate_u1"}"""))

        assertEquals("Tip-off", (updates[0].payload as LiveUpdate).body)
        // A delete's payload stays the plain full-name string rather than becoming a model.
        assertEquals("delete" to "LiveUpdate_u1", updates[1].type to updates[1].payload)
    }
}
