package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.entity.Library

/**
 * Opens a library's web page; a missing URL or browser is ignored.
 */
fun openWebsite(context: Context, url: String?) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Exception) {
        // no page to open, or no app to open it
    }
}

/**
 * Shows the licence text in a dialog when the builder asks for it and the text exists, else opens the licence's page.
 */
fun openLicense(context: Context, libsBuilder: LibsBuilder, library: Library) {
    val license = library.license ?: return
    if (libsBuilder.showLicenseDialog && !TextUtils.isEmpty(license.licenseDescription)) {
        AlertDialog.Builder(context).setMessage(Html.fromHtml(license.licenseDescription)).create().show()
    } else {
        openWebsite(context, license.licenseWebsite)
    }
}
