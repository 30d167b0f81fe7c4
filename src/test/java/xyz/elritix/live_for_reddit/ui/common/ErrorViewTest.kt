/*
 * Builds an ErrorView straight from the application context, with no activity, and checks two
 * things: setError puts the message into error_text_view, and one click on error_reload_button
 * reaches the retry listener exactly once.
 */
package xyz.elritix.live_for_reddit.ui.common

import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import xyz.elritix.live_for_reddit.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ErrorViewTest {

    @Test
    fun showsTheMessageAndDeliversRetryClicks() {
        val view = ErrorView(ApplicationProvider.getApplicationContext())
        var clicks = 0
        view.setError("Network down")
        view.setOnRetryClickListener { clicks++ }

        assertEquals("Network down", view.findViewById<TextView>(R.id.error_text_view).text.toString())
        view.findViewById<Button>(R.id.error_reload_button).performClick()
        assertEquals(1, clicks)
    }
}
