package unnamed

import android.content.Context
import android.view.View
import com.mikepenz.aboutlibraries.LibsConfiguration
import com.mikepenz.aboutlibraries.ui.item.LibraryItem

/**
 * Same id mapping as LibraryItemClickListener, for long presses.
 */
class LibraryItemLongClickListener(
    private val id: Int,
    private val item: LibraryItem,
    private val context: Context
) : View.OnLongClickListener {
    /**
     * Every handled id returns true, so the long press is consumed and the normal click listener
     * does not fire.
     */
    override fun onLongClick(v: View): Boolean {
        when (id) {
            0 -> {
                LibsConfiguration.instance.listener
                item.openAuthorWebsite(context, item.library.authorWebsite)
                //make sure we don't trigger another listener
                return true
            }
            1 -> {
                LibsConfiguration.instance.listener
                // Falls back to the repository link when the library has no website.
                item.openLibraryWebsite(
                    context,
                    item.library.libraryWebsite ?: item.library.repositoryLink
                )
                //make sure we don't trigger another listener
                return true
            }
            2 -> {
                LibsConfiguration.instance.listener
                item.openLicense(context, item.libsBuilder, item.library)
                //make sure we don't trigger another listener
                return true
            }
            else -> throw NullPointerException()
        }
    }
}
