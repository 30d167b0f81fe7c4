/*
 * Drives the account switcher on MainActivity through the ScreenTest helpers. The tests add
 * sampleuser through the sign-in page, switch between Guest and sampleuser, remove an account
 * through its confirmation dialog, and retry a sign-in that failed. Every test calls launch before
 * openAccounts or signInPage, which need the activity. The token store from the app component is
 * used both to check what was saved and to rewrite a token so that it is close to expiry.
 */
package xyz.elritix.live_for_reddit.ui.accountswitcher

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import net.zenvora.jraw.models.AutoValue_OAuthData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.ui.ScreenTest

/** Accounts: the switcher sheet, switching, removing, and adding an account through the sign-in page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountsTest : ScreenTest() {
    /** The sheet's rows: username, and whether it is marked as the current account. */
    private fun accounts(sheet: View) = sheet.findViewById<RecyclerView>(R.id.accounts_recycler_view).rows().map {
        // The current account is the one whose username is drawn in the progress_wheel color. The
        // test compares resolved color ints, not resource ids.
        val name = it.findViewById<TextView>(R.id.item_username)
        name.text.toString() to (name.currentTextColor == ContextCompat.getColor(activity, R.color.progress_wheel))
    }

    /**
     * Matches the username exactly. first throws if no row has that name.
     */
    private fun row(sheet: View, name: String) = sheet.findViewById<RecyclerView>(R.id.accounts_recycler_view).rows()
        .first { it.findViewById<TextView>(R.id.item_username).text == name }

    @Test
    fun anAccountAddedThroughTheSignInPageIsStoredAndBecomesCurrent() {
        launch()
        val sheet = openAccounts()
        assertEquals(listOf("Guest" to true), accounts(sheet))
        val page = signInPage(sheet)
        // The WebView was asked to load the authorize URL on the host's own server.
        assertTrue(shadowOf(page).lastLoadedUrl.startsWith(host.server.url() + "/api/v1/authorize"))
        // Passes the page and then the redirect back to the app to the WebViewClient, as a real
        // load would.
        page.signIn()
        host.idleUntil { destination().first == R.id.homeFragment }
        assertEquals("Login successful", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Guest" to false, "sampleuser" to true), accounts(openAccounts()))
        // The tokens are saved in the token-store preferences file under the username.
        assertTrue(activity.getSharedPreferences("com.example.live_for_reddit.TokenStore", Context.MODE_PRIVATE).contains("sampleuser"))
    }

    @Test
    fun switchingRenewsATokenNearExpiryAndRemovingAsksFirst() {
        launch(R.id.nav_item_subreddits)
        signIn()
        val sheet = openAccounts()
        // Switches to Guest first, so the later click on sampleuser is itself a switch.
        row(sheet, "Guest").performClick()
        host.idleUntil { accounts(sheet) == listOf("Guest" to true, "sampleuser" to false) }

        val store = component.rxSharedPrefsTokenStoreProvider.get()
        val old = store.fetchLatest("sampleuser")!!
        // Keeps the access token but sets it to expire 300_000 ms (5 minutes) from now.
        store.storeLatest("sampleuser", AutoValue_OAuthData(old.accessToken, old.scopes, null, Date(System.currentTimeMillis() + 300_000)))
        row(sheet, "sampleuser").performClick()
        host.idleUntil { accounts(sheet) == listOf("Guest" to false, "sampleuser" to true) }
        // The front page loads again for the account, and its request first renews the token.
        host.idleUntil { store.fetchLatest("sampleuser")!!.accessToken != old.accessToken }
        // 3_000_000 ms is 50 minutes, so the stored expiry now lies far beyond the 5 minutes
        // written above.
        assertTrue(store.fetchLatest("sampleuser")!!.expiration.time > System.currentTimeMillis() + 3_000_000)

        // Opens the confirmation dialog for sampleuser, presses the given button, then waits until
        // the dialog fragment is gone.
        fun remove(button: Int) {
            row(sheet, "sampleuser").findViewById<View>(R.id.item_remove_button).performClick()
            host.idleUntil { find(RemoveUserDialogFragment::class.java)?.dialog?.isShowing == true }
            (find(RemoveUserDialogFragment::class.java)!!.dialog as AlertDialog).getButton(button).performClick()
            host.idleUntil { find(RemoveUserDialogFragment::class.java) == null }
        }
        remove(DialogInterface.BUTTON_NEGATIVE)
        // The negative button leaves the account and the current selection unchanged.
        assertEquals(listOf("Guest" to false, "sampleuser" to true), accounts(sheet))
        remove(DialogInterface.BUTTON_POSITIVE)
        host.idleUntil { accounts(sheet) == listOf("Guest" to true) }
        // Confirming removes the account and its refresh token, and Guest becomes the current
        // account.
        assertNull(store.fetchRefreshToken("sampleuser"))
    }

    @Test
    fun aFailedSignInShowsTheErrorAndRetryStartsItAgain() {
        launch()
        val page = signInPage()
        // The redirect is captured while the server is up. Pointing the host at the stopped URL
        // afterwards makes only the token exchange fail.
        val redirect = redirectOf(shadowOf(page).lastLoadedUrl)
        host.pointAt(stopped)
        page.signIn(redirect)
        val error = activity.findViewById<TextView>(R.id.error_text_view)
        host.idleUntil { error.isShown }
        assertTrue(error.text.startsWith("Failed to connect"))
        // Restores the live server before the retry.
        host.pointAt(host.server.url())
        activity.findViewById<View>(R.id.error_reload_button).performClick()
        // Retry brings the sign-in WebView back. The same captured redirect is then replayed.
        assertTrue(page.isShown)
        page.signIn(redirect)
        host.idleUntil { destination().first == R.id.homeFragment }
        assertEquals(listOf("Guest" to false, "sampleuser" to true), accounts(openAccounts()))
    }
}
