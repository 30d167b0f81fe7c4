package xyz.elritix.live_for_reddit.ui.reply

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.gms.common.wrappers.InstantApps
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.ui.livethread.LiveComment

class ReplyFragment : DialogFragment() {

    interface Listener {
        fun onReplyDialogOpened()
        fun onReplyDialogDismissed()
        fun onReplyToComment(comment: LiveComment, body: String)
    }

    /**
     * Set by newInstance, or by onCreate from saved state when the fragment is recreated. It is
     * never placed in arguments.
     */
    lateinit var comment: LiveComment
    lateinit var listener: Listener

    companion object {

        /**
         * Create [ReplyFragment] with no prefilled message
         * @param comment the comment for which to compose a reply
         */
        fun newInstance(
            comment: LiveComment,
        ): ReplyFragment {
            val instance = ReplyFragment()
            instance.comment = comment
            return instance
        }

        /**
         * Create [ReplyFragment] with a prefilled message
         * @param comment the comment for which to compose a reply
         * @param message message to prefill the reply field with
         */
        fun newInstance(
            comment: LiveComment,
            message: String
        ): ReplyFragment {
            val instance = ReplyFragment()
            instance.comment = comment
            // Only the message goes into arguments. onCreateDialog reads it back under the same
            // "prefilled_message" key.
            instance.arguments = bundleOf(
                "prefilled_message" to message
            )
            return instance
        }
    }

    /**
     * Called when a fragment is first attached to its context.
     *
     * Fragment Lifecycle: 1
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = requireParentFragment() as Listener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ReplyFragment.Listener")
        }
        // Paired with onReplyDialogDismissed in onDismiss. This also runs again when a recreated
        // fragment reattaches.
        listener.onReplyDialogOpened()
    }

    /**
     * Called to do initial creation of a fragment.
     *
     * Fragment Lifecycle: 2
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { bundle: Bundle ->
            comment = bundle.getParcelable("parcelized_livecomment_reply")!!
        }
        // Together with setCancelable(false) on the builder, outside touches are ignored. Back is
        // handled by the key listener in onCreateDialog, so every close goes through dismiss().
        isCancelable = false    // Don't allow this dialog to be cancelled by touching outside!!
    }

    private fun initDialogView(customPrefilledMessage: String?): View {
        val dialogView: View = LayoutInflater.from(context).inflate(R.layout.dialog_reply, null)
        val toolbar = dialogView.findViewById<Toolbar>(R.id.toolbar)
        val authorTextView: TextView = dialogView.findViewById(R.id.author)
        val votesTextView: TextView = dialogView.findViewById(R.id.votes)
        val ageTextView: TextView = dialogView.findViewById(R.id.age)
        val commentTextView: TextView = dialogView.findViewById(R.id.comment)
        val flairTextView: TextView = dialogView.findViewById(R.id.flair)
        val replyTextView: EditText = dialogView.findViewById(R.id.replytext)

        val value = TypedValue()
        // With resolveRefs true, value.data holds the resolved colour used to tint the close icon.
        requireContext().theme.resolveAttribute(R.attr.colorSecondaryDark, value, true)
        val color = value.data
        val navUpIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_black_24dp)!!
        DrawableCompat.setTint(navUpIcon, color)

        toolbar.navigationIcon = navUpIcon
        toolbar.setNavigationOnClickListener { dismiss() }
        // Only the send item is handled. It forwards the text even when empty, then closes. Other
        // items return false so they are not consumed.
        toolbar.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.menu_send_reply -> {
                    listener.onReplyToComment(comment, replyTextView.text.toString())
                    dismiss()
                    return@setOnMenuItemClickListener true
                }
            }
            return@setOnMenuItemClickListener false
        }

        authorTextView.text = comment.author
        votesTextView.text = InstantApps.asPoints(comment.score)
        ageTextView.text = comment.age
        commentTextView.text = comment.body

        // With no flair the view is removed from the layout. Otherwise it keeps its layout
        // visibility.
        if (comment.flair.isNullOrEmpty()) {
            flairTextView.visibility = View.GONE
        } else {
            flairTextView.text = comment.flair
        }

        // A null or empty prefill leaves the field as inflated.
        if (!customPrefilledMessage.isNullOrEmpty()) {
            replyTextView.setText(customPrefilledMessage)
        }

        replyTextView.requestFocus()
        return dialogView
    }

    /**
     * Called to create the dialog that will be shown for this fragment.
     *
     * Fragment Lifecycle: 3
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val customPrefilledMessage: String? = arguments?.getString("prefilled_message")
        val customView = initDialogView(customPrefilledMessage = customPrefilledMessage)
        val builder = MaterialAlertDialogBuilder(requireContext()).setView(customView)
        builder.setCancelable(false)
        val dialog = builder.create()
        // The dialog is not cancelable, so back is handled here instead. It dismisses the dialog
        // and consumes the event, while every other key is left to default handling.
        dialog.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    dismiss()
                    return@setOnKeyListener true
                }
                else -> {
                    return@setOnKeyListener false
                }
            }
        }
        return dialog
    }

    /**
     * Called when the fragment's view has been detached.
     *
     * Fragment Lifecycle: Destruction 7 ("..in the reverse order they are received")
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every close path: the close icon, send, and the back key.
        listener.onReplyDialogDismissed()
    }

    /**
     * Called to ask the fragment to save its current dynamic state, so it can later
     * be reconstructed in a new instance of its process is restarted.  If a new
     * instance of the fragment later needs to be created, the data you place in the
     * Bundle here will be avaible in the Bundle given to [onCreate],
     * [onCreateView], and [onActivityCreated].
     *
     * This corresponds to [Activity.onSaveInstanceState].
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the comment for onCreate to restore, since it is not kept in arguments.
        outState.putParcelable("parcelized_livecomment_reply", comment)
        super.onSaveInstanceState(outState)
    }
}
