/*
 * Opens a link for a library entry on click, chosen by id: 0 opens the author's website, 1 the
 * library website or, when that is null, its repository link, and 2 shows its license through
 * openLicense. Other ids throw NullPointerException.
 */
package unnamed

import android.content.Context
import android.view.View
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.entity.Library

class LibraryItemClickListener(
    private val id: Int,
    private val library: Library,
    private val libsBuilder: LibsBuilder,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                openWebsite(context, library.authorWebsite)
            }
            1 -> {
                openWebsite(
                    context,
                    library.libraryWebsite ?: library.repositoryLink
                )
            }
            2 -> {
                openLicense(context, libsBuilder, library)
            }
            else -> throw NullPointerException()
        }
    }
}
