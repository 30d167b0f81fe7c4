package unnamed

import android.content.Context
import android.view.View
import com.mikepenz.aboutlibraries.LibsConfiguration
import com.mikepenz.aboutlibraries.ui.item.LibraryItem

/**
 * Id 0 opens the author website, 1 the library website and 2 the license. Any other id throws.
 */
class LibraryItemClickListener(
    private val id: Int,
    private val item: LibraryItem,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                LibsConfiguration.instance.listener
                item.openAuthorWebsite(context, item.library.authorWebsite)
            }
            1 -> {
                LibsConfiguration.instance.listener
                // Falls back to the repository link when the library has no website.
                item.openLibraryWebsite(
                    context,
                    item.library.libraryWebsite ?: item.library.repositoryLink
                )
            }
            2 -> {
                LibsConfiguration.instance.listener
                item.openLicense(context, item.libsBuilder, item.library)
            }
            else -> throw NullPointerException()
        }
    }
}
