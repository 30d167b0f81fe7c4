/*
 * Shows a bottom sheet with one live comment's author, score, age, body and flair above a
 * MoreOptionsMenuView of actions for it. The comment comes from newInstance on first creation and
 * from the saved-state bundle after the fragment is recreated. onViewCreated reads it, so one of
 * those two must have set it first. Menu taps are turned into calls on the parent fragment's
 * Listener, and edit and delete also close the sheet.
 */
package xyz.elritix.live_for_reddit.ui.moreoptions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.ui.livethread.LiveComment
import xyz.elritix.live_for_reddit.utils.RedditUtils

class MoreOptionsFragment : BottomSheetDialogFragment() {
    /**
     * Set in onAttach from the parent fragment, so the sheet has to be shown as a child of a
     * fragment that implements Listener.
     */
    internal lateinit var listener: Listener
    /**
     * Reading this before newInstance or the restore in onCreateView has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var comment: LiveComment

    interface Listener {
        fun onUsernameClick(username: String)
        fun onPermalinkClick(permalink: String)
        fun onEditClick(comment: LiveComment)
        fun onDeleteClick(comment: LiveComment)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // the parent fragment receives the menu callbacks
            listener = requireParentFragment() as Listener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement MoreOptionsFragment.Listener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A recreated fragment is built through the no-argument constructor, so the comment is
        // only available from the bundle. The key must match onSaveInstanceState, and the !!
        // throws if the key is missing.
        if (savedInstanceState != null) {
            comment = savedInstanceState.getParcelable(
                "parcelized_livecomment_options"
            )!!
        }
        return inflater.inflate(R.layout.more_options_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the comment under the key that onCreateView reads back after recreation.
        outState.putParcelable("parcelized_livecomment_options", comment)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val optionsMenu = requireView().findViewById<MoreOptionsMenuView>(R.id.options)
        optionsMenu.setComment(comment)
        requireView().findViewById<TextView>(R.id.username).apply {
            text = comment.author
        }
        requireView().findViewById<TextView>(R.id.score).apply {
            text = "${comment.score}"
            // The unit follows the count: a score of 1 shows "1 pt", while 0 or 5 show "0 pts" and
            // "5 pts".
            text = if (comment.score == 1)
                text.toString().plus(" pt")
            else
                text.toString().plus(" pts")
        }
        requireView().findViewById<TextView>(R.id.age).apply {
            text = comment.age
        }
        requireView().findViewById<TextView>(R.id.body_text).apply {
            text = comment.body
        }
        // A null flair collapses the flair view so it takes no space.
        if (comment.flair == null) {
            requireView().findViewById<TextView>(R.id.flair_text).apply {
                visibility = View.GONE
            }
        } else {
            requireView().findViewById<TextView>(R.id.flair_text).apply {
                text = comment.flair
            }
        }
        optionsMenu.listener = object : MoreOptionsMenuView.Listener {
            override fun onUsernameClick() {
                // Adds the "/u/" prefix, so an author named abc reaches the parent as "/u/abc".
                listener.onUsernameClick("/u/${comment.author}")
            }

            override fun onPermalinkClick() {
                // The link is built by RedditUtils from the comment's subject.
                val permalink = RedditUtils.commentPermalink(comment.subject)
                listener.onPermalinkClick(permalink)
            }

            override fun onEditClick() {
                listener.onEditClick(comment)
                // Edit and delete close the sheet after notifying the parent. Username and
                // permalink taps leave it open.
                dismiss()
            }

            override fun onDeleteClick() {
                listener.onDeleteClick(comment)
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Only assigns the field and puts nothing into an arguments bundle. The comment survives
         * recreation only through onSaveInstanceState.
         */
        fun newInstance(comment: LiveComment): MoreOptionsFragment {
            val fragment = MoreOptionsFragment()
            fragment.comment = comment
            return fragment
        }
    }
}
