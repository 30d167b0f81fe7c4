package xyz.elritix.live_for_reddit

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import xyz.elritix.redditstandin.RedditStandIn

/**
 * The host's part of a run of the app under Robolectric: the Reddit stand-in on this machine with the jraw.* settings
 * pointing at it, the content providers that the manifest declares (Robolectric starts none), and a main looper run
 * until the app's network work, done on other threads, has come back.
 */
class AppHost {
    val server: RedditStandIn = RedditStandIn.start(0)

    init {
        pointAt(server.url())
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    /** Points the app's Reddit API at the given address, for example at a stopped server. */
    fun pointAt(url: String) {
        System.setProperty("jraw.oauth.url", url)
        System.setProperty("jraw.www.url", url)
    }

    fun stop() {
        server.stop()
        System.clearProperty("jraw.oauth.url")
        System.clearProperty("jraw.www.url")
    }

    /** Runs the main looper, with the app's clock going, until the condition holds. */
    fun idleUntil(timeoutMillis: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "The app did not get there in time" }
            Thread.sleep(20)
        }
    }

    companion object {
        /** The texts shown in the view and below it, in layout order. */
        fun screenText(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { screenText(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
