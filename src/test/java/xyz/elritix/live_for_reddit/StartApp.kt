package xyz.elritix.live_for_reddit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import xyz.elritix.live_for_reddit.ui.MainActivity

/**
 * The app's start on its host (README: "Start the app"): the Reddit stand-in, then MainActivity until the first screen
 * has loaded; leaves a screenshot and the screen's text in app/target/start/ and prints the text. Not part of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        val host = AppHost()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                // Loaded: rows are shown, with their subreddit icons.
                host.idleUntil {
                    val rows = activity.findViewById<RecyclerView>(R.id.submissions_recyclerview)
                    rows != null && rows.childCount > 0 && (0 until rows.childCount).all {
                        val icon = rows.getChildAt(it).findViewById<ImageView>(R.id.submission_subreddit_icon)
                        !icon.isShown || icon.drawable != null
                    }
                }
                // Lets the icons' fade-in end.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                val screen = activity.window.decorView
                val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
                screen.draw(Canvas(bitmap))
                val folder = File("target/start").apply { mkdirs() }
                File(folder, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                val text = AppHost.screenText(screen).joinToString("\n")
                File(folder, "screen.txt").writeText(text + "\n")
                println(text)
            }
        }
        host.stop()
    }
}
