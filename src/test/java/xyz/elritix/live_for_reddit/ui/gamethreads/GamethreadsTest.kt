/*
 * Launches MainActivity against an AppHost and checks the Gamethreads screen end to end. It covers
 * list order and row content, refresh and reload while the host points at a stopped server, the
 * subreddit filter and its stored preference, opening a thread, Open from link, shared links and
 * the theme preference. launch keeps the scenario for tearDown and returns the activity. shownIds
 * waits for the list to show. The dialog helpers look up fragments by tag in GamethreadsFragment's
 * child manager. tearDown resets the default night mode, which applies to the whole process and
 * would otherwise carry over into later tests.
 */
package xyz.elritix.live_for_reddit.ui.gamethreads

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.chip.Chip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import xyz.elritix.live_for_reddit.AppHost
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.ui.MainActivity
import xyz.elritix.live_for_reddit.ui.gamethreads.filter.SubredditFilterChipLayout
import xyz.elritix.redditstandin.RedditStandIn

/** The first screen as the app runs it: Gamethreads, its filter, Open from link, shared links and the theme. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class GamethreadsTest {
    private lateinit var host: AppHost
    private lateinit var scenario: ActivityScenario<MainActivity>
    /**
     * The thread ids expected with no filter, in the order shown: most comments first.
     */
    private val today = listOf("mt1ars", "gtcel", "f1race", "gtkc", "pmt1rm", "gtleafs", "pgtlock", "ftmain")

    @Before
    fun setUp() {
        host = AppHost()
    }

    @After
    fun tearDown() {
        // Guarded, because a test could fail before launch assigns the scenario.
        if (::scenario.isInitialized) scenario.close()
        host.stop()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun launch(intent: Intent? = null): MainActivity {
        scenario = if (intent == null) ActivityScenario.launch(MainActivity::class.java) else ActivityScenario.launch(intent)
        var activity: MainActivity? = null
        // onActivity runs its block before it returns, so activity is set by the next line.
        scenario.onActivity { activity = it }
        return activity!!
    }

    private fun MainActivity.gamethreads() = findViewById<GamethreadsView>(R.id.gamethreads_view)

    private fun MainActivity.shownIds(): List<String> {
        // The view is null or hidden until loading ends, so this waits before the adapter is read.
        host.idleUntil { gamethreads()?.isShown == true }
        return gamethreads().adapter.currentList.map { it.threadId }
    }

    /**
     * Goes from the nav host to its first child fragment and then to GamethreadsFragment. single
     * throws unless exactly one is found.
     */
    private fun MainActivity.gamethreadsFragment() =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0]
            .childFragmentManager.fragments.filterIsInstance<GamethreadsFragment>().single()

    private fun MainActivity.destination() = findNavController(R.id.nav_host_fragment_container).let {
        it.currentDestination!!.id to it.currentBackStackEntry!!.arguments?.getString("threadId")
    }

    @Test
    fun startsWithTodaysGamethreadsMostCommentedFirst() {
        val activity = launch()
        assertEquals(today, activity.shownIds())
        val row = activity.gamethreads().recyclerView.getChildAt(0) as GamethreadListItemView
        assertEquals(listOf("Match Thread: Arsenal vs Chelsea | Premier League", "soccer", "361 cmt"),
            listOf(R.id.submission_title, R.id.subreddit_name, R.id.submission_comment_count).map { row.findViewById<TextView>(it).text.toString() })
        // Age shows as a number followed by m or h.
        assertTrue(row.findViewById<TextView>(R.id.submission_age).text.matches(Regex("\\d+[mh]")))
        assertTrue(row.subredditIcon.isShown)
        val toolbar = activity.findViewById<View>(R.id.gamethreads_toolbar)
        // The toolbar is at its minimum height.
        assertEquals(toolbar.height, toolbar.minimumHeight)
    }

    @Test
    fun refreshFetchesAgainAndReloadRecoversFromAnOutage() {
        // The server is started and stopped at once, which gives a URL that nothing listens on.
        val stopped = RedditStandIn.start(0).apply { stop() }.url()
        var activity = launch()
        assertEquals(today, activity.shownIds())
        host.pointAt(stopped)
        // The test reaches the listener through SwipeRefreshLayout's private mListener field and
        // calls onRefresh, as a pull gesture would.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(activity.gamethreads()) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val failure = "Unable to fetch gamethreads, please try again later!"
        // Waits for both the failure toast and the refresh indicator to clear, so the list check
        // below runs after the failed fetch.
        host.idleUntil { ShadowToast.getTextOfLatestToast() == failure && !activity.gamethreads().isRefreshing }
        // A failed refresh keeps the list that was already shown.
        assertEquals(today, activity.shownIds())

        scenario.close()
        activity = launch()
        // A fresh launch has no list to fall back on, so the error view shows the same message.
        host.idleUntil { activity.findViewById<TextView>(R.id.error_text_view)?.isShown == true }
        assertEquals(failure, activity.findViewById<TextView>(R.id.error_text_view).text.toString())
        host.pointAt(host.server.url())
        activity.findViewById<TextView>(R.id.error_reload_button).performClick()
        assertEquals(today, activity.shownIds())
    }

    @Test
    fun filterShowsTheChosenSubredditsAndIsKept() {
        var activity = launch()
        activity.shownIds()
        // Each call taps the filter button and waits until the dialog shows, then returns its chip
        // layout.
        fun chips(): SubredditFilterChipLayout {
            activity.findViewById<View>(R.id.filter_fab).performClick()
            host.idleUntil { filterDialog(activity)?.isShowing == true }
            return filterDialog(activity)!!.findViewById(R.id.filter_layout)
        }
        var layout = chips()
        val chips = (0 until layout.childCount).map { layout.getChildAt(it) as Chip }
        // One chip per subreddit in today's threads, in alphabetical order.
        assertEquals(listOf("formula1", "hockey", "mma", "nba", "nfl", "soccer"), chips.map { it.text.toString() })
        chips.first { it.text == "hockey" }.performClick()
        // With only hockey chosen, 2 of the 8 threads remain.
        host.idleUntil { activity.gamethreads().adapter.currentList.size == 2 }
        assertEquals(listOf("gtleafs", "pgtlock"), activity.shownIds())
        // The choice is saved as a string set under pref_gamethread_filter.
        assertEquals(setOf("hockey"), PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            .getStringSet("pref_gamethread_filter", null))

        scenario.close()
        activity = launch()
        // After the relaunch the saved filter is applied again before the dialog is opened.
        host.idleUntil { activity.gamethreads()?.adapter?.currentList?.size == 2 }
        layout = chips()
        assertTrue((0 until layout.childCount).map { layout.getChildAt(it) as Chip }.single { it.isChecked }.text == "hockey")
        // Reset shows all 8 threads again and unchecks every chip.
        filterDialog(activity)!!.findViewById<TextView>(R.id.filter_reset_button).performClick()
        host.idleUntil { activity.gamethreads().adapter.currentList.size == today.size }
        assertTrue((0 until layout.childCount).none { (layout.getChildAt(it) as Chip).isChecked })
    }

    private fun filterDialog(activity: MainActivity): Dialog? =
        (activity.gamethreadsFragment().childFragmentManager.findFragmentByTag("GamethreadsFilterFragment") as DialogFragment?)?.dialog

    @Test
    fun openingAGamethreadShowsItsLiveThread() {
        val activity = launch()
        activity.shownIds()
        // The second row is gtcel, by today's order.
        activity.gamethreads().recyclerView.getChildAt(1).performClick()
        host.idleUntil { activity.destination().first == R.id.liveThreadFragment }
        assertEquals(R.id.liveThreadFragment to "gtcel", activity.destination())
    }

    @Test
    fun openFromLinkOpensAPostLinkAndRejectsOtherText() {
        val activity = launch()
        activity.shownIds()
        // Opens the dialog from the toolbar menu, types the text and presses the positive button.
        fun open(text: String) {
            shadowOf(activity).clickMenuItem(R.id.action_open_url)
            host.idleUntil { openDialog(activity)?.isShowing == true }
            val dialog = openDialog(activity)!!
            dialog.findViewById<EditText>(R.id.link_input)!!.setText(text)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        open("not a link")
        // Text that is not a link is turned away with a toast, and no navigation takes place.
        host.idleUntil { ShadowToast.getTextOfLatestToast() == "Invalid link - Make sure the link is to a valid Reddit post" }
        // A short link opens the thread whose id it carries.
        open("https://redd.it/f1race")
        host.idleUntil { activity.destination().first == R.id.liveThreadFragment }
        assertEquals(R.id.liveThreadFragment to "f1race", activity.destination())
    }

    private fun openDialog(activity: MainActivity): AlertDialog? =
        (activity.gamethreadsFragment().childFragmentManager.findFragmentByTag("OpenFromLinkFragment") as DialogFragment?)?.dialog as AlertDialog?

    @Test
    fun aSharedPostLinkOpensItsThreadAndAnotherLinkToasts() {
        // Builds an ACTION_SEND intent, as another app would send when sharing text.
        fun share(text: String) = launch(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setAction(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text))
        // A link whose path is not a Reddit post is rejected.
        share("Look at this https://example.org/r/soccer/42")
        host.idleUntil { ShadowToast.getTextOfLatestToast() == "Invalid Reddit URL" }
        scenario.close()
        // The post id is taken from the comments path inside the shared text.
        val activity = share("Look at this https://www.reddit.com/r/soccer/comments/mt1ars/match_thread/")
        host.idleUntil { activity.destination().first == R.id.liveThreadFragment }
        assertEquals(R.id.liveThreadFragment to "mt1ars", activity.destination())

        // Back home, a rotation restores home and does not open the shared thread again.
        activity.onBackPressedDispatcher.onBackPressed()
        host.idleUntil { activity.destination().first == R.id.homeFragment }
        // Recreates the activity with the share intent still attached.
        scenario.recreate()
        // Idles inside onActivity so the check sees the recreated activity after its start has
        // settled.
        scenario.onActivity { host.idleUntil { true }; assertEquals(R.id.homeFragment, it.destination().first) }
    }

    @Test
    fun themePreferenceSetsTheNightMode() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
        launch()
        fun nightShown(): Boolean {
            var night = false
            // The night bit of uiMode shows which theme the activity was actually built with.
            scenario.onActivity { night = it.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES }
            return night
        }
        // commit writes at once, so the app sees the change before the wait below starts.
        prefs.edit().putString("pref_app_theme", "dark").commit()
        host.idleUntil { nightShown() }
        // Besides the shown configuration, the default night mode for the whole process is set as
        // well.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        prefs.edit().putString("pref_app_theme", "light").commit()
        host.idleUntil { !nightShown() }
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
