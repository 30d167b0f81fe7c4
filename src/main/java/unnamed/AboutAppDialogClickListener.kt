/*
 * Handles a click on one of three special about-app entries, chosen by id 0, 1 or 2, by showing an
 * alert dialog whose message is the matching aboutAppSpecial description from the header item's
 * libsBuilder, parsed as HTML. Any exception while building or showing the dialog is swallowed, so
 * a failure leaves the screen unchanged. Any other id throws NullPointerException.
 */
package unnamed

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.mikepenz.aboutlibraries.ui.item.HeaderItem

class AboutAppDialogClickListener(
    private val id: Int,
    private val item: HeaderItem,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                // TextUtils.isEmpty is true for null as well as for an empty string, so either
                // case skips the dialog entirely.
                if (!TextUtils.isEmpty(item.libsBuilder.aboutAppSpecial1Description)) {
                    try {
                        val dialog = AlertDialog.Builder(context)
                            .setMessage(Html.fromHtml(item.libsBuilder.aboutAppSpecial1Description))
                            .create()
                        // The dialog is shown before the message view is looked up, because its
                        // layout, and so the message TextView, is only installed once show()
                        // creates it.
                        dialog.show()
                        val textView = dialog.findViewById<TextView>(android.R.id.message)
                        if (textView != null) {
                            // LinkMovementMethod makes links in the parsed HTML respond to taps;
                            // without it they are drawn but do nothing.
                            textView.movementMethod = LinkMovementMethod.getInstance()
                        }
                    } catch (e: Exception) {
                        // ignore failures showing the dialog
                    }
                }
            }
            // Same steps as id 0, using the second description.
            1 -> {
                if (!TextUtils.isEmpty(item.libsBuilder.aboutAppSpecial2Description)) {
                    try {
                        val dialog = AlertDialog.Builder(context)
                            .setMessage(Html.fromHtml(item.libsBuilder.aboutAppSpecial2Description))
                            .create()
                        dialog.show()
                        val textView = dialog.findViewById<TextView>(android.R.id.message)
                        if (textView != null) {
                            textView.movementMethod = LinkMovementMethod.getInstance()
                        }
                    } catch (e: Exception) {
                        // ignore failures showing the dialog
                    }
                }
            }
            // Same steps as id 0, using the third description.
            2 -> {
                if (!TextUtils.isEmpty(item.libsBuilder.aboutAppSpecial3Description)) {
                    try {
                        val dialog = AlertDialog.Builder(context)
                            .setMessage(Html.fromHtml(item.libsBuilder.aboutAppSpecial3Description))
                            .create()
                        dialog.show()
                        val textView = dialog.findViewById<TextView>(android.R.id.message)
                        if (textView != null) {
                            textView.movementMethod = LinkMovementMethod.getInstance()
                        }
                    } catch (e: Exception) {
                        // ignore failures showing the dialog
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
