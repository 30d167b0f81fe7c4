/*
 * Seeds the history repository from the app component with three ViewedThread rows before
 * launching on the History tab. It then checks the order and text of the rows, opening a row, and
 * Delete all. ScreenTest supplies launch, find, rows and destination.
 */
package xyz.elritix.live_for_reddit.ui.history

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.data.database.entitiies.ViewedThread
import xyz.elritix.live_for_reddit.ui.ScreenTest

/** The History tab: the threads viewed, as the live thread screen records them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HistoryTest : ScreenTest() {
    @Test
    fun viewedThreadsShowNewestFirstOpenAndClear() {
        val now = System.currentTimeMillis()
        val history = component.historyRepositoryProvider.get()
        // The rows are inserted out of age order: 1 hour, 1 minute and 2 hours before now, in
        // milliseconds.
        listOf(ViewedThread("mt1ars", "Match Thread", "soccer", now - 3_600_000),
            ViewedThread("gtcel", "Game Thread", "nba", now - 60_000),
            ViewedThread("f1race", "Race Discussion", "formula1", now - 7_200_000)).forEach { history.addToHistory(it).blockingAwait() }
        launch(R.id.nav_item_history)
        val list = find(HistoryFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.submissions_recyclerview)
        fun shown() = list.rows().map { row -> listOf(R.id.submission_title, R.id.subreddit_name, R.id.submission_age).map { row.findViewById<TextView>(it).text.toString() } }
        host.idleUntil { list.childCount == 3 }
        // Newest first: gtcel (1m), then mt1ars (1h), then f1race (2h).
        assertEquals(listOf(listOf("Game Thread", "nba", "1m"), listOf("Match Thread", "soccer", "1h"), listOf("Race Discussion", "formula1", "2h")), shown())

        // Row 1 in adapter order is mt1ars.
        list.rows()[1].performClick()
        host.idleUntil { destination().first == R.id.liveThreadFragment }
        assertEquals(R.id.liveThreadFragment to "mt1ars", destination())
        activity.onBackPressedDispatcher.onBackPressed()
        host.idleUntil { find(HistoryFragment::class.java)?.view?.isShown == true }

        activity.findViewById<View>(R.id.delete_all_button).performClick()
        // Waits until both the repository and the list are empty, so the clear has been saved and
        // the screen is showing it.
        host.idleUntil { history.getHistory().blockingFirst().isEmpty() && activity.findViewById<RecyclerView>(R.id.submissions_recyclerview).childCount == 0 }
    }
}
