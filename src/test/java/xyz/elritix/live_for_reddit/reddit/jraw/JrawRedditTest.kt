/*
 * Runs the app's Reddit classes, wired into an App graph, against a RedditStandIn server that is
 * started fresh for each test. setUp points the jraw OAuth and www base URLs at that server
 * through system properties before it builds App, and tearDown stops the server and clears both
 * properties. Every scheduler is a trampoline, so each blocking call finishes its work on the test
 * thread before it returns. A test either logs in as the guest or goes through signIn. The pieces
 * share state through the clients and storedUsers subjects and the token store.
 */
package xyz.elritix.live_for_reddit.reddit.jraw

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.f2prateek.rx.preferences2.RxSharedPreferences
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import net.zenvora.jraw.ApiException
import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.http.NetworkException
import net.zenvora.jraw.models.AutoValue_OAuthData
import net.zenvora.jraw.models.CommentSort
import net.zenvora.jraw.models.SubredditSort
import net.zenvora.jraw.models.VoteDirection
import net.zenvora.jraw.pagination.Paginator
import net.zenvora.jraw.references.CommentsRequest
import net.zenvora.jraw.tree.TreeTraversalOrder
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import xyz.elritix.live_for_reddit.data.User
import xyz.elritix.live_for_reddit.data.repositories.SharedPrefsUsersRepository
import xyz.elritix.live_for_reddit.di.RedditModule
import xyz.elritix.live_for_reddit.di.SharedPreferencesModule_LoggedInUserPreferenceFactory
import xyz.elritix.live_for_reddit.di.SharedPreferencesModule_SharedPreferencesFactory
import xyz.elritix.live_for_reddit.reddit.RxSharedPrefsTokenStore
import xyz.elritix.redditstandin.RedditStandIn

/** The app's Reddit classes, joined as the app joins them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JrawRedditTest {
    /**
     * Trampoline runs scheduled work on the calling thread. It is passed for every scheduler
     * parameter, so blockingGet and blockingAwait see all side effects done and no test has to
     * wait or poll.
     */
    private val io = Schedulers.trampoline()
    private lateinit var server: RedditStandIn
    /**
     * Replaced by a new App in the stored-token test, which rebuilds every object while
     * SharedPreferences keeps its data.
     */
    private lateinit var app: App

    /** What the app's component builds: token store, account helper, users repository, account manager. */
    private inner class App {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = SharedPreferencesModule_SharedPreferencesFactory { context }.get()
        /**
         * Holds the latest RedditClient. The token interceptor, account manager, submissions and
         * user actions all read the same subject, so a login through accounts changes the client
         * every other piece uses, and tests read it through value!!.
         */
        val clients = BehaviorSubject.create<RedditClient>()
        /**
         * Shared by the token store and the users repository. The stored-user list the store keeps
         * is the same one the repository and the tests read.
         */
        val storedUsers = BehaviorSubject.create<List<User>>()
        val store = RxSharedPrefsTokenStore(context, storedUsers)
        /**
         * The interceptor is given the same clients subject, so it acts on whichever client the
         * account manager has pushed most recently.
         */
        val helper = RedditModule.accountHelper(
            RedditModule.appInfoProvider(context), RedditModule.deviceUUID(prefs), store, EarlyRenewTokenInterceptor(clients, io))
        val username = SharedPreferencesModule_LoggedInUserPreferenceFactory { RxSharedPreferences.create(prefs) }.get()
        /**
         * Combines the last-used username preference, the stored-user list and the token store.
         * getLastUsedUser and the stored users both come from these.
         */
        val users = SharedPrefsUsersRepository(username, storedUsers, store)
        val accounts = JrawAccountManager(clients, helper, users, io, io)
        val submissions = JrawSubmissions(clients, io, io)
        val actions = JrawUserActions(clients, io, io)
    }

    @Before
    fun setUp() {
        // A new server for each test, so votes and replies made by one test never reach another.
        server = RedditStandIn.start(0)
        System.setProperty("jraw.oauth.url", server.url())
        System.setProperty("jraw.www.url", server.url())
        // Built after both base URLs point at the server.
        app = App()
    }

    @After
    fun tearDown() {
        server.stop()
        // Cleared so that no test run later in the same JVM keeps the URL of a server that has
        // stopped.
        System.clearProperty("jraw.oauth.url")
        System.clearProperty("jraw.www.url")
    }

    /** Through the sign-in page's redirect, as the WebView would see it. */
    private fun signIn() {
        val auth = JrawAuthorizationHelper(app.helper, io, io)
        val url = auth.authorizationUrl()
        // Redirects are not followed, so the sign-in page's response gives up its Location header
        // instead of being fetched. That header is the redirect back to the app, as the WebView
        // would receive it.
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(url).build()).execute().use { it.header("Location")!! }
        // The authorize URL itself must not count as final. Only the redirect carries what
        // authenticate needs.
        assertFalse(auth.isFinalRedirectUrl(url))
        assertTrue(auth.isFinalRedirectUrl(redirect))
        // Blocks until the code in the redirect has been exchanged for tokens and the resulting
        // client has been pushed.
        auth.authenticate(redirect).blockingAwait()
    }

    private fun thread(id: String, request: CommentsRequest) = app.submissions.submission(id, request).blockingGet()

    /**
     * exceptionOrNull()!! throws if the call succeeds, so a test that expects a failure fails when
     * none happens.
     */
    private fun <T> failure(call: () -> T): Throwable = runCatching(call).exceptionOrNull()!!

    @Test
    fun subredditPostsComeInPagesAnchoredByTheLastName() {
        app.accounts.login(User.GuestUser).blockingAwait()
        val subreddits = JrawSubreddits(app.clients, io)
        // anchor null asks for the first page. A page's nextName passed back in asks for the page
        // that follows it.
        fun page(anchor: String?) = subreddits
            .submissions(false, "soccer", SubredditSort.NEW, Paginator.DEFAULT_TIME_PERIOD, anchor).blockingGet().next()

        val first = page(null)
        val second = page(first.nextName)
        // A full first page holds 25 posts, and its nextName is the fullName of its last post,
        // which becomes the anchor for the next request.
        assertEquals(25 to first.last().fullName, first.size to first.nextName)
        // The second page holds the remaining 10 of 35 posts, and a null nextName marks the end.
        assertEquals(10 to null, second.size to second.nextName)
        val posts = first + second
        // 35 distinct ids across 25 + 10 posts, so the two pages do not overlap.
        assertEquals(35, posts.map { it.id }.toSet().size)
        assertEquals(posts.sortedByDescending { it.created }, posts)
        // Search by prefix: "nf" matches nfl only.
        assertEquals(listOf("nfl"), subreddits.searchSubreddits("nf").blockingGet().map { it.name })
    }

    @Test
    fun commentTreeKeepsTheRequestedDepthAndMarksCutBranches() {
        app.accounts.login(User.GuestUser).blockingAwait()
        // Limit 500 is high enough that only depth, not the comment count, decides where the tree
        // is cut.
        val root = thread("mt1ars", CommentsRequest(depth = 4, limit = 500))
        // The walk starts at the root (depth 0, the submission), as the app's callers expect.
        val walk = root.walkTree()
        assertEquals(root, walk[0])
        val nodes = walk.drop(1).associateBy { it.subject.id }
        assertEquals("mt1ars", root.subject.id)
        // Nothing below the requested depth 4 is returned.
        assertEquals(4, nodes.values.maxOf { it.depth })
        assertEquals(listOf(1, 2, 3, 4), listOf("deep1", "deep2", "deep3", "deep4").map { nodes.getValue(it).depth })
        // deep4 sits at the depth limit and still has the child deep5, so the node reports more
        // children and deep5 is left out of the tree.
        assertTrue(nodes.getValue("deep4").hasMoreChildren())
        // deep3's only child, deep4, was loaded, so deep3 has nothing more to fetch.
        assertFalse(nodes.getValue("deep3").hasMoreChildren() || "deep5" in nodes)
        // Post-order visits children before parents, so the root comes last.
        assertEquals(root, root.walkTree(TreeTraversalOrder.POST_ORDER).last())

        // With focus, depth counts from the focused comment. deep3 becomes depth 1, and depth 2
        // cuts the tree after deep4.
        val focused = thread("mt1ars", CommentsRequest(focus = "deep3", depth = 2)).walkTree()
        assertEquals(listOf("deep3" to 1, "deep4" to 2), focused.drop(1).map { it.subject.id to it.depth })
        assertTrue(focused.last().hasMoreChildren())
    }

    @Test
    fun aSignedInUsersVoteAndReplyShowInTheNextFetch() {
        signIn()
        // After signIn, the current client belongs to the signed-in account and is no longer the
        // guest.
        assertEquals("sampleuser", app.clients.value!!.requireAuthenticatedUser())
        assertEquals("sampleuser", app.users.getLastUsedUser().blockingGet().username)
        // The new account is stored ahead of Guest.
        assertEquals(listOf("sampleuser", "Guest"), app.storedUsers.value!!.map { it.username })
        val (user, subscriptions) = JrawSubscriptions(app.clients, io).userSubscriptions().blockingGet()
        assertEquals("sampleuser" to listOf("soccer", "nba", "formula1", "AskReddit", "science", "movies"),
            user to subscriptions.map { it.name })

        // NEW sort puts the reply posted below at the top of the refetched thread.
        val newest = CommentsRequest(depth = 1, sort = CommentSort.NEW)
        val before = thread("mt1ars", newest)
        val target = before.replies.first { it.subject.id == "deep1" }.subject
        app.actions.vote(target, VoteDirection.UP).blockingAwait()
        // Replies to the submission itself, so the new comment is top-level and appears among the
        // depth-1 replies.
        val reply = app.actions.reply(before.subject, "Kick-off!").blockingGet()

        val after = thread("mt1ars", newest).replies.map { it.subject }
        val voted = after.first { it.id == "deep1" }
        // The score of the refetched comment is one above the score read before the vote, and its
        // vote reads UP.
        assertEquals(VoteDirection.UP to target.score + 1, voted.vote to voted.score)
        // The reply comes back with the server's Markdown rendered to HTML.
        assertEquals(listOf(reply.id, "sampleuser", "<div class=\"md\"><p>Kick-off!</p>\n</div>"),
            after[0].let { listOf(it.id, it.author, it.bodyHtml) })
    }

    @Test
    fun storedTokensResumeTheUserAndAreRenewedBeforeExpiry() {
        signIn()
        val latest = app.store.fetchLatest("sampleuser")!!
        // Rewrites the stored token so that it expires 5 minutes from now (5 × 60_000 ms). The
        // access token is kept and null is given as the third argument.
        app.store.storeLatest("sampleuser",
            AutoValue_OAuthData(latest.accessToken, latest.scopes, null, Date(System.currentTimeMillis() + 5 * 60_000)))

        // A fresh App reads the rewritten token from SharedPreferences, just as the app would
        // after a restart.
        app = App()
        app.accounts.login(User.NormalUser("sampleuser")).blockingAwait()
        val manager = app.clients.value!!.authManager
        // Logging in does not renew the token yet.
        assertEquals(latest.accessToken, manager.current!!.accessToken)
        // A renewal that fails leaves the token as it was, and the next request tries again.
        System.setProperty("jraw.www.url", server.url() + "/down")
        // This request triggers a renewal that fails, because the www URL now points at a path
        // that does not exist.
        thread("mt1ars", CommentsRequest(depth = 1))
        assertEquals(latest.accessToken, manager.current!!.accessToken)
        System.setProperty("jraw.www.url", server.url())
        thread("mt1ars", CommentsRequest(depth = 1))
        // With the URL restored, the next request renews the token.
        assertNotEquals(latest.accessToken, manager.current!!.accessToken)
        // The new token expires more than 50 minutes (50 × 60_000 ms) from now, well past the
        // 5-minute one it replaced.
        assertTrue(manager.current!!.expiration.time > System.currentTimeMillis() + 50 * 60_000)
        // The renewed token was written back to SharedPreferences, because a third App sees the
        // same token.
        assertEquals(manager.current, App().store.fetchLatest("sampleuser"))
    }

    @Test
    fun failuresReachTheCaller() {
        app.accounts.login(User.GuestUser).blockingAwait()
        val post = thread("pgtlock", CommentsRequest(depth = 1)).subject
        // A guest replying to a locked post gets a 403 as a NetworkException.
        assertEquals(403, (failure { app.actions.reply(post, "Hi").blockingGet() } as NetworkException).res.code)
        // An unknown thread id gives a 404.
        assertEquals(404, (failure { thread("nosuch", CommentsRequest()) } as NetworkException).res.code)

        signIn()
        // Signed in, the same reply reaches the API and fails with the THREAD_LOCKED error code,
        // raised as an ApiException.
        assertEquals("THREAD_LOCKED", (failure { app.actions.reply(post, "Hi").blockingGet() } as ApiException).code)
    }
}
