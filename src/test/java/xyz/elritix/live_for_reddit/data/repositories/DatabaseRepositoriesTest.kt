/*
 * Runs the history and subscriptions repositories against a Room database built by the DI factory
 * under Robolectric. setUp makes Room's executor and the RxJava schedulers run inline, and each
 * test body runs on a background thread through offMain. A write's completion and the re-emission
 * of an observed stream can therefore be asserted in order. setUp builds the database and
 * repositories before each test, and tearDown closes the database.
 */
package xyz.elritix.live_for_reddit.data.repositories

import android.content.Context
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.test.core.app.ApplicationProvider
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import xyz.elritix.live_for_reddit.data.User
import xyz.elritix.live_for_reddit.data.database.AppDatabase
import xyz.elritix.live_for_reddit.data.database.entitiies.Subscription
import xyz.elritix.live_for_reddit.data.database.entitiies.ViewedThread
import xyz.elritix.live_for_reddit.di.DatabaseModule_ProvideAppDatabaseFactory
import xyz.elritix.live_for_reddit.di.DatabaseModule_ProvideHistoryDaoFactory
import xyz.elritix.live_for_reddit.reddit.jraw.JrawSubscriptions

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatabaseRepositoriesTest {
    private lateinit var db: AppDatabase
    private lateinit var history: HistoryRepository
    private lateinit var subs: SubscriptionsRepository
    private val defaults = listOf("frontpage", "popular", "all")

    @Before
    fun setUp() {
        // Room's query executor runs inline, so the streams emit before each write returns.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = false
        })
        val context = ApplicationProvider.getApplicationContext<Context>()
        db = DatabaseModule_ProvideAppDatabaseFactory { context }.get()
        // trampoline runs work on the calling thread, so blockingAwait, blockingFirst and test()
        // see their results before returning.
        val io = Schedulers.trampoline()
        history = HistoryRepository(DatabaseModule_ProvideHistoryDaoFactory.provideHistoryDao(db), io)
        subs = SubscriptionsRepository(JrawSubscriptions(BehaviorSubject.create(), io), db.subscriptionDao(), io, io)
    }

    @After
    fun tearDown() {
        db.close()
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    // Room refuses the main thread, which Robolectric's test thread is.
    private fun offMain(body: () -> Unit) {
        var error: Throwable? = null
        // An exception in the body is carried back and rethrown after join, so a failed assertion
        // on the worker thread still fails the test.
        thread { try { body() } catch (e: Throwable) { error = e } }.join()
        error?.let { throw it }
    }

    /**
     * Title and subreddit are fixed, and only the id and visit time vary. The assertions compare
     * whole rows.
     */
    private fun viewed(id: String, visited: Long) = ViewedThread(id, "Game $id", "nba", visited)

    /**
     * Takes the current emission of the user's subscriptions, as subreddit names.
     */
    private fun ids(user: User) = subs.getUserSubscriptions(user).blockingFirst().map { it.subreddit }

    @Test
    fun historyStreamReemitsNewestFirstWithOneRowPerThread() = offMain {
        val stream = history.getHistory().test()
        history.addToHistory(viewed("a", 1)).blockingAwait()
        history.addToHistory(viewed("b", 2)).blockingAwait()
        history.addToHistory(viewed("a", 3)).blockingAwait()

        // Expected emissions are the empty list on subscribing, then one list after each insert.
        // Re-adding a moves it to the front and replaces its row instead of adding a second one,
        // giving a,b.
        assertEquals(listOf("", "a", "b,a", "a,b"), stream.values().map { l -> l.joinToString(",") { it.threadId } })
        // The remaining row for a holds the later visit time, 3.
        assertEquals(viewed("a", 3), stream.values().last()[0])
    }

    @Test
    fun historyKeepsThe100MostRecent() = offMain {
        (1..101L).forEach { history.addToHistory(viewed("t$it", it)).blockingAwait() }
        // After 101 inserts with times 1 to 101, t1, the oldest, is dropped, so the last entry of
        // the newest-first list is t2.
        val kept = history.getHistory().blockingFirst()
        assertEquals(100, kept.size)
        assertEquals("t2", kept.last().threadId)
    }

    @Test
    fun historyRemovesOneThenClearsAll() = offMain {
        history.addToHistory(viewed("a", 1)).blockingAwait()
        history.addToHistory(viewed("b", 2)).blockingAwait()
        history.removeFromHistory(viewed("a", 1)).blockingAwait()
        assertEquals(listOf(viewed("b", 2)), history.getHistory().blockingFirst())

        history.clearHistory().blockingAwait()
        assertEquals(emptyList<ViewedThread>(), history.getHistory().blockingFirst())
    }

    @Test
    fun subscriptionsAreDefaultsForGuestsAndDefaultsThenStoredRowsForUsers() = offMain {
        // Rows saved under the name Guest are not shown to GuestUser, who gets just the three
        // defaults. A NormalUser named Guest gets those rows after the defaults.
        subs.saveToDatabase("Guest", listOf(Subscription("Guest", "nba", "nba", ""))).blockingAwait()
        assertEquals(defaults, ids(User.GuestUser))
        assertEquals(defaults + "nba", ids(User.NormalUser("Guest")))
    }

    @Test
    fun savingReplacesTheUsersOldSubscriptionsOnly() = offMain {
        subs.saveToDatabase("alice", listOf("nba", "nfl").map { Subscription("alice", it, it, "") }).blockingAwait()
        subs.saveToDatabase("bob", listOf(Subscription("bob", "soccer", "soccer", "#fff"))).blockingAwait()
        // Saving alice again replaces her nba and nfl with nfl and mlb, and leaves bob's row
        // alone.
        subs.saveToDatabase("alice", listOf("nfl", "mlb").map { Subscription("alice", it, it, "") }).blockingAwait()

        // The first three ids are the defaults. The rest are sorted before comparing, so their
        // order is not asserted.
        assertEquals(listOf("mlb", "nfl"), ids(User.NormalUser("alice")).drop(3).sorted())
        assertEquals(defaults + "soccer", ids(User.NormalUser("bob")))
    }

    @Test
    fun syncFromRemoteOnlyForAUserWithNoStoredSubscriptions() = offMain {
        val alice = User.NormalUser("alice")
        // A guest needs no sync. alice needs one until a row of hers is stored.
        assertEquals(false, subs.shouldSyncFromRemote(User.GuestUser).blockingGet())
        assertEquals(true, subs.shouldSyncFromRemote(alice).blockingGet())
        subs.saveToDatabase("alice", listOf(Subscription("alice", "nba", "nba", ""))).blockingAwait()
        assertEquals(false, subs.shouldSyncFromRemote(alice).blockingGet())
    }
}
