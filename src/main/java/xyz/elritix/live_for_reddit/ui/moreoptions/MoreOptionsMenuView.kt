/*
 * A vertical menu of four MoreOptionsItemView rows inflated from a layout: username, permalink,
 * edit and delete. Every row routes its clicks through handleClick, which matches the tapped
 * view's id to a row and calls the matching method on the optional listener. setComment must be
 * called to fill in the username row and to hide edit and delete for comments the user did not
 * write.
 */
package xyz.elritix.live_for_reddit.ui.moreoptions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.iterator
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.ui.livethread.LiveComment

class MoreOptionsMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onUsernameClick()
        fun onPermalinkClick()
        fun onEditClick()
        fun onDeleteClick()
    }

    /**
     * While this is null, taps are ignored.
     */
    var listener: Listener? = null

    private val itemUsername: MoreOptionsItemView
    private val itemPermalink: MoreOptionsItemView
    private val itemEdit: MoreOptionsItemView
    private val itemDelete: MoreOptionsItemView

    init {
        orientation = VERTICAL
        LayoutInflater
            .from(context)
            .inflate(R.layout.more_options_menu_view, this, true)

        itemUsername = findViewById(R.id.item_username)
        itemPermalink = findViewById(R.id.item_permalink)

        // these 2 are hidden away for comments that are not the logged in user's
        itemEdit = findViewById(R.id.item_edit)
        itemDelete = findViewById(R.id.item_delete)

        // The username row is left blank here because its text depends on the comment passed to
        // setComment.
        itemPermalink.set(R.drawable.ic_link_24dp, "Permalink")
        itemEdit.set(R.drawable.ic_edit_24dp, "Edit")
        itemDelete.set(R.drawable.ic_delete_24dp, "Delete")
        // Only direct children of this layout that are MoreOptionsItemView get the click handler.
        for (child in this) {
            if (child is MoreOptionsItemView) {
                child.setOnMenuItemClickListener(::handleClick)
            }
        }
    }

    fun handleClick(view: View) {
        // Tells the rows apart by comparing the tapped view's id with each row's id from the
        // layout.
        when (view.id) {
            itemUsername.id -> listener?.onUsernameClick()
            itemPermalink.id -> listener?.onPermalinkClick()
            itemEdit.id -> listener?.onEditClick()
            itemDelete.id -> listener?.onDeleteClick()
        }
    }

    fun setComment(comment: LiveComment) {
        // hide the edit and delete button for comments that are not the logged in user's
        if (!comment.isAuthor) {
            itemEdit.visibility = View.GONE
            itemDelete.visibility = View.GONE
        }
        // Shows the author with the same "/u/" prefix the fragment sends to its listener.
        itemUsername.set(R.drawable.ic_account_24dp, "/u/${comment.author}")
    }
}
