package xyz.elritix.live_for_reddit.ui.openfromlink

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.ui.gamethreads.GamethreadsFragment

class OpenFromLinkFragment : DialogFragment() {

    interface Listener

    lateinit var listener: Listener

    /**
     * Called when a fragment is first attached to its context.
     *
     * Fragment Lifecycle: 1
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The parent fragment, not the activity, must implement Listener; anything else fails
            // at attach time instead of when OPEN is pressed.
            listener = requireParentFragment() as Listener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OpenFromLinkFragment.Listener")
        }
    }

    /**
     * Called to create the dialog that will be shown for this fragment.
     *
     * Fragment Lifecycle: 2
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        // No parent is passed because the builder attaches this view itself through setView.
        val contentView = inflater.inflate(R.layout.dialog_openfromlink, null)
        val edittext = contentView.findViewById<EditText>(R.id.link_input)
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle("Open From Link")
        builder.setView(contentView)
        builder.setPositiveButton("OPEN") { _, _ ->
            // The parent fragment's view model opens the entered link
            (listener as GamethreadsFragment).viewModel.onOpenFromLink(edittext.text.toString())
        }
        builder.setNegativeButton("CANCEL") { _, _ ->
        }
        // Tapping outside, back or CANCEL closes the dialog without notifying anyone; only OPEN
        // passes the entered text on.
        builder.setCancelable(true)
        return builder.create()
    }

    /**
     * Called when the fragment's view has been detached.
     *
     * Fragment Lifecycle: Destruction 7 ("..in the reverse order they are received")
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
