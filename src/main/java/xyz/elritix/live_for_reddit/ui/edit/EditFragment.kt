/*
 * Shows a non-cancelable dialog in which the user edits the text of a LiveComment and returns the
 * new text to the parent fragment. The parent fragment must implement Listener. It is told when
 * the dialog attaches and when it is dismissed. It also receives the comment and the edited body
 * when the done menu item is tapped. The comment is given by newInstance and kept in the
 * saved-state bundle, so onCreate can restore it before onCreateDialog reads it.
 */
package xyz.elritix.live_for_reddit.ui.edit

import com.google.android.gms.common.wrappers.asPoints
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.ui.livethread.LiveComment

class EditFragment : DialogFragment() {

  /**
   * Set by newInstance on first creation and restored in onCreate after recreation; onCreateDialog
   * reads it, so it must be set before the dialog is built.
   */
  lateinit var comment: LiveComment
  lateinit var listener: Listener

  override fun onAttach(context: Context) {
    super.onAttach(context)
    try {
      // The listener is the parent fragment, not the activity, so this dialog has to be shown
      // through a parent fragment's child fragment manager.
      listener = requireParentFragment() as Listener
    } catch (e: ClassCastException) {
      throw ClassCastException("$context must implement EditFragment.Listener")
    }
    // Runs on every attach, including after recreation, so the parent can get this more than once
    // for one edit.
    listener.onEditDialogOpened()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Only after recreation; a fresh instance keeps the comment set by newInstance, and the !!
    // throws if the bundle lacks the key.
    if (savedInstanceState != null) {
      comment = savedInstanceState.getParcelable(KEY_COMMENT)!!
    }
    // With cancel turned off, back presses and outside taps do not close the dialog; the close
    // icon and the done item call dismiss.
    isCancelable = false
    dialog?.setCancelable(false)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val shredditDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_shreddit, null)
    val toolbar = shredditDialogView.findViewById<MaterialToolbar>(R.id.edit_toolbar)
    val usernameView = shredditDialogView.findViewById<TextView>(R.id.edit_username)
    val scoreView = shredditDialogView.findViewById<TextView>(R.id.edit_score)
    val ageView = shredditDialogView.findViewById<TextView>(R.id.edit_age)
    val bodyView = shredditDialogView.findViewById<TextView>(R.id.edit_body)
    val flairView = shredditDialogView.findViewById<TextView>(R.id.edit_flair)
    val replyBody = shredditDialogView.findViewById<EditText>(R.id.reply_body)

    // Resolves the theme's colorOnSurface so the close icon is tinted to match the current theme.
    val typedValue = TypedValue()
    requireContext().theme.resolveAttribute(R.attr.colorOnSurface, typedValue, true)
    val color = typedValue.data
    val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_black_24dp)!!.apply {
      DrawableCompat.setTint(this, color)
    }

    toolbar.navigationIcon = drawable
    toolbar.setNavigationOnClickListener {
      dismiss()
    }
    // Only menu_done is handled; it passes the edited text to the listener before dismissing, so
    // onEditComment comes before onEditDialogDismissed.
    toolbar.setOnMenuItemClickListener { item ->
      when (item.itemId) {
        R.id.menu_done -> {
          listener.onEditComment(comment, replyBody.text.toString())
          dismiss()
          true
        }
        else -> {
          false
        }
      }
    }
    toolbar.setTitleTextAppearance(context, R.style.TextAppearance_MaterialComponents_Headline6)
    toolbar.setTitle("Edit")

    replyBody.hint = getString(R.string.live_thread_edit)
    // Pre-fills the editor with the current body, so the user changes the existing text instead of
    // retyping it.
    replyBody.setText(comment.body.toString())

    usernameView.text = comment.author
    scoreView.text = comment.score.asPoints()
    ageView.text = comment.age
    bodyView.text = comment.body
    // With a null or empty flair the view is hidden and takes no space.
    if (comment.flair.isNullOrEmpty()) {
      flairView.visibility = View.GONE
    } else {
      flairView.text = comment.flair
    }
    replyBody.requestFocus()
    return MaterialAlertDialogBuilder(requireContext())
      .setView(shredditDialogView)
      .setCancelable(false)
      .create()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Both the close icon and the done item end up here, so the listener hears about every
   * dismissal.
   */
  override fun onDismiss(dialogInterface: DialogInterface) {
    super.onDismiss(dialogInterface)
    listener.onEditDialogDismissed()
  }

  /**
   * Stores the comment so onCreate can restore it when the fragment is recreated.
   */
  override fun onSaveInstanceState(state: Bundle) {
    state.putParcelable(KEY_COMMENT, comment)
    super.onSaveInstanceState(state)
  }

  interface Listener {
    fun onEditDialogOpened()
    fun onEditDialogDismissed()
    fun onEditComment(comment: LiveComment, body: String)
  }

  companion object {
    private const val KEY_COMMENT = "edit_fragment_comment"

    /**
     * The comment is set on the instance and not in arguments, so after recreation it survives
     * only through onSaveInstanceState.
     */
    fun newInstance(comment: LiveComment) = EditFragment().apply {
      this@apply.comment = comment
    }
  }
}
