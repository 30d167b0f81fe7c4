/*
 * Drives the Subreddits tab through ScreenTest: paging of the posts list, the sort and time-period
 * menu, the failure status row and its retry, pull to refresh, and the subreddit picker. Each
 * check waits with host.idleUntil on ids(), which reads post ids from the adapter, or on the
 * header texts. host.pointAt switches requests between the server URL and stopped to make loads
 * fail and then succeed. The picker is opened from the header, and its rows are read back as their
 * shown labels.
 */
package xyz.elritix.live_for_reddit.ui.subreddits

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.ui.ScreenTest
import xyz.elritix.live_for_reddit.ui.subredditpicker.SubredditPickerFragment
import xyz.elritix.live_for_reddit.ui.subredditpicker.SubredditResultListItemView
import xyz.elritix.live_for_reddit.ui.subredditpicker.SubscriptionListItemView

/** The Subreddits tab: a listing's posts, its sort, paging and the subreddit picker. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SubredditsTest : ScreenTest() {
    /**
     * Null when the fragment or its view is absent, so ids() can be polled before the screen
     * exists.
     */
    private fun view() = find(SubredditFragment::class.java)?.view?.findViewById<SubredditView>(R.id.subreddit_view)
    private fun list() = view()!!.findViewById<RecyclerView>(R.id.submissions_recyclerview)
    /**
     * Empty while no list has been submitted to the adapter.
     */
    private fun ids() = view()?.let { (list().adapter as SubmissionsAdapter).currentList?.map { it.id } } ?: emptyList()
    /**
     * Title and sort line, for example "Frontpage" and "Hot".
     */
    private fun header() = listOf(R.id.subreddit_title, R.id.subreddit_params).map { activity.findViewById<TextView>(it).text.toString() }
    /** The status row's error, at the end of the list. */
    private fun pagingError(): String? {
        // The status row sits after the last post; the result is null unless the row is shown.
        list().scrollToPosition(list().adapter!!.itemCount - 1)
        return activity.findViewById<TextView>(R.id.paging_error_text)?.takeIf { it.isShown }?.text?.toString()
    }

    private fun sort(title: String, period: String? = null) {
        val menu = activity.findViewById<Toolbar>(R.id.subreddits_toolbar).menu
        // The top-level item is found by title; with a period, that item's submenu entry is
        // performed instead. For example, sort("Top", "Hour") leads to the header "Top • Hour".
        val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }
        if (period == null) (menu as MenuBuilder).performItemAction(item, 0)
        else (item.subMenu as MenuBuilder).let { sub -> sub.performItemAction((0 until sub.size()).map { sub.getItem(it) }.first { it.title == period }, 0) }
    }

    private fun picker(): View {
        activity.findViewById<View>(R.id.subreddit_params_container).performClick()
        // The picker dialog shows after the click is handled, so it is waited for.
        host.idleUntil { find(SubredditPickerFragment::class.java)?.dialog?.isShowing == true }
        return find(SubredditPickerFragment::class.java)!!.requireView()
    }

    /**
     * Only shown item views of the given type, in layout order.
     */
    private fun View.labels(type: Class<out View>) = all(type).filter { it.isShown }.map { it.findViewById<TextView>(R.id.subscription_label).text.toString() }

    @Test
    fun postsPageInAsYouScrollAndAPickedSubredditsPostOpensItsThread() {
        launch(R.id.nav_item_subreddits)
        // The first page holds 50 posts; scrolling to the last one, position 49, loads 21 more for
        // 71, all distinct.
        host.idleUntil { ids().size == 50 }
        assertEquals(listOf("Frontpage", "Hot"), header())
        list().scrollToPosition(49)
        host.idleUntil { ids().size == 71 }
        assertEquals(71, ids().toSet().size)

        val picker = picker()
        picker.findViewById<EditText>(R.id.search_bar).setText("so")
        host.idleUntil { "soccer" in picker.labels(SubredditResultListItemView::class.java) }
        // A "Go to" entry for the typed text comes first, then the matching subreddits.
        assertEquals(listOf("Go to /r/so", "soccer"), picker.labels(SubredditResultListItemView::class.java))
        // The last result is soccer.
        picker.all(SubredditResultListItemView::class.java).last().performClick()
        host.idleUntil { ids().size == 35 }
        assertEquals(listOf("soccer", "Hot"), header())
        // Picking a subreddit closes the picker.
        assertNull(find(SubredditPickerFragment::class.java))

        val first = ids()[0]
        list().getChildAt(0).performClick()
        host.idleUntil { destination().first == R.id.liveThreadFragment }
        // The second value of destination() is expected to equal the clicked post's id.
        assertEquals(R.id.liveThreadFragment to first, destination())
    }

    @Test
    fun sortAndTimePeriodReloadTheListing() {
        launch(R.id.nav_item_subreddits)
        host.idleUntil { ids().isNotEmpty() }
        sort("New")
        // "New" puts ftmain first.
        host.idleUntil { ids().firstOrNull() == "ftmain" }
        assertEquals(listOf("ftmain", "gtleafs", "gtcel"), ids().take(3))
        assertEquals(listOf("Frontpage", "New"), header())
        sort("Top", "Hour")
        host.idleUntil { ids().size == 2 }
        assertEquals(listOf("ftmain", "gtleafs"), ids())
        assertEquals(listOf("Frontpage", "Top • Hour"), header())
    }

    @Test
    fun failedLoadsShowAStatusRowWhoseRetryLoadsAgain() {
        launch(R.id.nav_item_subreddits)
        host.idleUntil { ids().size == 50 }
        host.pointAt(stopped)
        // Once loads fail, scrolling to the end shows the error in the status row.
        host.idleUntil { pagingError() != null }
        assertEquals("Unable to load subreddit posts", pagingError())
        host.pointAt(host.server.url())
        activity.findViewById<View>(R.id.paging_error_retry_button).performClick()
        host.idleUntil { ids().size == 71 }
        assertNull(pagingError())

        // Pull to refresh loads the listing again from its first page, here with the server down.
        host.pointAt(stopped)
        // The listener field is private, so it is read by reflection and called directly.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(view()) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // A refresh starts again from the first page, so the failed load leaves the list empty and
        // the spinner off.
        host.idleUntil { pagingError() != null && ids().isEmpty() }
        assertTrue(!view()!!.isRefreshing)
        host.pointAt(host.server.url())
        activity.findViewById<View>(R.id.paging_error_retry_button).performClick()
        host.idleUntil { ids().size == 50 }

        // A subreddit that doesn't exist: the row shows the server's answer.
        val picker = picker()
        picker.findViewById<EditText>(R.id.search_bar).setText("nosuch")
        host.idleUntil { picker.labels(SubredditResultListItemView::class.java) == listOf("Go to /r/nosuch") }
        picker.all(SubredditResultListItemView::class.java).first().performClick()
        // The status row shows the server's 404 for an unknown subreddit.
        host.idleUntil { pagingError() == "Error 404" }
    }

    @Test
    fun pickerListsTheDefaultsThenTheSignedInAccountsSubscriptions() {
        launch(R.id.nav_item_subreddits)
        // Triggers the picker toolbar's sync action.
        fun sync(picker: View) = picker.findViewById<Toolbar>(R.id.subredditpicker_toolbar).menu
            .performIdentifierAction(R.id.action_sync_subreddits, 0)
        var picker = picker()
        host.idleUntil { picker.labels(SubscriptionListItemView::class.java).isNotEmpty() }
        // A guest sees only the three default entries.
        assertEquals(listOf("Frontpage", "Popular", "All"), picker.labels(SubscriptionListItemView::class.java))
        sync(picker)
        assertEquals("Log in to sync subscriptions", ShadowToast.getTextOfLatestToast())
        find(SubredditPickerFragment::class.java)!!.dismiss()

        signIn()
        picker = picker()
        // Signed in, the picker has nine entries: the three defaults, then six subscriptions.
        host.idleUntil { picker.labels(SubscriptionListItemView::class.java).size == 9 }
        assertEquals(listOf("Frontpage", "Popular", "All", "soccer", "nba", "formula1", "AskReddit", "science", "movies"),
            picker.labels(SubscriptionListItemView::class.java))
        sync(picker)
        assertEquals("Syncing subscriptions...", ShadowToast.getTextOfLatestToast())
    }
}
