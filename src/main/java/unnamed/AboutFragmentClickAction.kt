/*
 * Runs the action for one of two about-screen items chosen by id: 0 opens a web page in a browser
 * and 1 opens an email draft with a preset subject. Each first checks that some installed activity
 * can handle the intent and otherwise shows a toast instead of starting it. Any other id throws
 * NullPointerException.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import com.danielstone.materialaboutlibrary.items.MaterialAboutItemOnClickAction
import xyz.elritix.live_for_reddit.ui.about.AboutFragment

class AboutFragmentClickAction(
    private val id: Int,
    private val aboutFragment: AboutFragment
) : MaterialAboutItemOnClickAction {
    override fun onClick() {
        when (id) {
            0 -> {
                val gitHubLink = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://github.com/example-developer")
                }
                // Ensure that the activity exists before opening it
                if (gitHubLink.resolveActivity(
                        aboutFragment.requireContext().packageManager
                    ) != null
                )
                    aboutFragment.startActivity(gitHubLink)
                else aboutFragment.showToast("Couldn't open browser app, make sure you have one installed")
            }
            1 -> {
                // ACTION_SENDTO with a mailto URI limits the handlers to email apps, and
                // EXTRA_SUBJECT prefills the subject line.
                val email = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:developer@mail.example")
                    putExtra(Intent.EXTRA_SUBJECT, "[Live for reddit] ")
                }
                // Ensure that the app exists before opening an activity for it
                if (email.resolveActivity(aboutFragment.requireContext().packageManager) != null)
                    aboutFragment.startActivity(email)
                else aboutFragment.showToast("Couldn't open email app, make sure you have one installed")
            }
            else -> throw NullPointerException()
        }
    }
}
