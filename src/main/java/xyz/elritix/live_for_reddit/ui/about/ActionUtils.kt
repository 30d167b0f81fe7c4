/*
 * Both public methods build an implicit intent and hand it to start. start launches the intent
 * only when an activity resolves it, and otherwise shows the given text as a long toast.
 */
package xyz.elritix.live_for_reddit.ui.about

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/**
 * Opens links and mail from the about screen, with a toast when no app can handle them.
 */
object ActionUtils {
    fun openWebURL(url: String, context: Context) =
        start(Intent(Intent.ACTION_VIEW, Uri.parse(url)), context, "Couldn't open browser app, make sure you have one installed")

    /**
     * With ACTION_SENDTO, the mailto: URI narrows the choice to email apps.
     */
    fun sendEmail(address: String, context: Context) =
        start(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")), context, "Couldn't open email app, make sure you have one installed")

    private fun start(intent: Intent, context: Context, failure: String) {
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Toast.makeText(context, failure, Toast.LENGTH_LONG).show()
        }
    }
}
