package xyz.elritix.live_for_reddit.ui

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import xyz.elritix.live_for_reddit.AppHost
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.di.DaggerAppComponent
import xyz.elritix.live_for_reddit.di.Injector
import xyz.elritix.live_for_reddit.ui.accountswitcher.AccountSwitcherFragment
import xyz.elritix.live_for_reddit.ui.authenticate.AuthenticateFragment
import xyz.elritix.live_for_reddit.ui.common.AccountIcon
import xyz.elritix.redditstandin.RedditStandIn

/** MainActivity on the stand-in, driven as a user drives it: tabs, toolbar menus, clicks. */
abstract class ScreenTest {
    lateinit var host: AppHost
    private var scenario: ActivityScenario<MainActivity>? = null
    lateinit var activity: MainActivity
    val component get() = Injector.get() as DaggerAppComponent
    val stopped: String by lazy { RedditStandIn.start(0).apply { stop() }.url() }

    @Before
    fun setUp() {
        host = AppHost()
    }

    @After
    fun tearDown() {
        scenario?.close()
        host.stop()
    }

    /** Starts the app on the given tab. */
    fun launch(tab: Int = R.id.nav_item_gamethreads) {
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        activity.findViewById<BottomNavigationView>(R.id.home_nav).selectedItemId = tab
        host.idleUntil { true }
    }

    fun destination() = activity.findNavController(R.id.nav_host_fragment_container).let {
        it.currentDestination!!.id to it.currentBackStackEntry!!.arguments?.getString("threadId")
    }

    fun <T : Fragment> find(type: Class<T>, fm: FragmentManager = activity.supportFragmentManager): T? =
        fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it) && it.isAdded) type.cast(it) else find(type, it.childFragmentManager) }

    fun <T : View> View.all(type: Class<T>): List<T> = listOfNotNull(if (type.isInstance(this)) type.cast(this) else null) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } } ?: emptyList())

    /** The rows a list shows, laid out as they are in their adapter's order. */
    fun RecyclerView.rows(): List<View> {
        host.idleUntil { !isLayoutRequested }
        return (0 until childCount).map { getChildAt(it) }.sortedBy { getChildAdapterPosition(it) }
    }

    /** The account switcher, opened with the account icon of the screen's toolbar. */
    fun openAccounts(): View {
        activity.window.decorView.all(AccountIcon::class.java).first { it.isShown }.performClick()
        host.idleUntil { find(AccountSwitcherFragment::class.java)?.dialog?.isShowing == true }
        return find(AccountSwitcherFragment::class.java)!!.requireView()
    }

    /** "Add account" in the switcher: the sign-in page's WebView, once it has been told to load the page. */
    fun signInPage(accounts: View = openAccounts()): WebView {
        accounts.findViewById<View>(R.id.add_user_button).performClick()
        host.idleUntil { find(AuthenticateFragment::class.java)?.view != null }
        return find(AuthenticateFragment::class.java)!!.requireView().findViewById<WebView>(R.id.login_webview)
    }

    /** Where the stand-in's sign-in page sends the browser back to the app (it signs in sampleuser). */
    fun redirectOf(url: String) = OkHttpClient.Builder().followRedirects(false).build()
        .newCall(Request.Builder().url(url).build()).execute().use { it.header("Location")!! }

    /** The page's load as its WebViewClient sees it: the page, then the redirect back to the app. */
    fun WebView.signIn(redirect: String = redirectOf(shadowOf(this).lastLoadedUrl)) {
        shadowOf(this).webViewClient.onPageStarted(this, shadowOf(this).lastLoadedUrl, null)
        shadowOf(this).webViewClient.onPageStarted(this, redirect, null)
    }

    fun signIn() {
        signInPage().signIn()
        host.idleUntil { destination().first == R.id.homeFragment }
    }
}
