package unnamed

import android.content.Context
import android.view.View
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.entity.Library

/**
 * Same id mapping as LibraryItemClickListener, for long presses.
 */
class LibraryItemLongClickListener(
    private val id: Int,
    private val library: Library,
    private val libsBuilder: LibsBuilder,
    private val context: Context
) : View.OnLongClickListener {
    /**
     * Every handled id returns true, so the long press is consumed and the normal click listener
     * does not fire.
     */
    override fun onLongClick(v: View): Boolean {
        when (id) {
            0 -> {
                openWebsite(context, library.authorWebsite)
                //make sure we don't trigger another listener
                return true
            }
            1 -> {
                // Falls back to the repository link when the library has no website.
                openWebsite(
                    context,
                    library.libraryWebsite ?: library.repositoryLink
                )
                //make sure we don't trigger another listener
                return true
            }
            2 -> {
                openLicense(context, libsBuilder, library)
                //make sure we don't trigger another listener
                return true
            }
            else -> throw NullPointerException()
        }
    }
}
