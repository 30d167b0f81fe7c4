/*
 * Walks the Settings screen, opened from the toolbar menu, using ScreenTest's launch, host and
 * destination helpers. The test opens About and checks its text and two card actions, then goes
 * back, picks a Theme entry and waits for the night mode. setDefaultNightMode is process-wide, so
 * resetNightMode returns it to follow-system after each test.
 */
package xyz.elritix.live_for_reddit.ui.settings

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.aboutlibraries.ui.LibsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import xyz.elritix.live_for_reddit.AppHost
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.ui.ScreenTest

/** Settings from the Gamethreads menu: About with its cards, and the theme list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsTest : ScreenTest() {
    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /** Clicks the row that shows the text, as a finger on it would. */
    private fun clickText(text: String) {
        // Takes the first shown TextView with exactly this text, then climbs its parents until one
        // has a click listener. If no ancestor view has one, the cast fails at the view root.
        var view: View = activity.window.decorView.all(TextView::class.java).first { it.isShown && it.text.toString() == text }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    @Test
    fun aboutShowsTheAppAndTheThemeListSetsTheNightMode() {
        launch()
        shadowOf(activity).clickMenuItem(R.id.action_settings)
        // Settings counts as shown once it is the destination and its preference list has rows;
        // the same check is used again after going back.
        fun settingsShown() = host.idleUntil {
            destination().first == R.id.settingsFragment && activity.findViewById<RecyclerView>(R.id.recycler_view)?.childCount ?: 0 > 0
        }
        settingsShown()
        clickText("About")
        host.idleUntil { destination().first == R.id.aboutContainerFragment && AppHost.screenText(activity.window.decorView).contains("Credits") }
        assertTrue(AppHost.screenText(activity.window.decorView).containsAll(listOf("Live for Reddit", "Version", "2.0.5-RELEASE",
            "Licenses", "Author", "Contact me", "Report a Bug", "Credits")))
        clickText("Licenses")
        assertEquals(LibsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        clickText("Report a Bug")
        // The test environment has no email app, so the card's action falls back to this toast.
        assertEquals("Couldn't open email app, make sure you have one installed", ShadowToast.getTextOfLatestToast())

        activity.onBackPressedDispatcher.onBackPressed()
        settingsShown()
        clickText("Theme")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        host.idleUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
    }
}
