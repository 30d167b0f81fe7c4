/*
 * Asks the user to confirm removing an account and, on REMOVE, passes that account to the parent
 * AccountSwitcherFragment's view model. Only the username travels in the fragment arguments, and
 * the User is rebuilt from it as a NormalUser on confirm. The parent is captured in onAttach and
 * must be the fragment that showed this dialog through its child fragment manager.
 */
package xyz.elritix.live_for_reddit.ui.accountswitcher

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.data.User

class RemoveUserDialogFragment : DialogFragment() {
    private lateinit var listener: Listener

    interface Listener { }

    companion object {
        fun newInstance(user: User) = RemoveUserDialogFragment().apply {
            arguments = bundleOf(REMOVE_USERNAME to user.username)
        }

        private const val REMOVE_USERNAME = "remove_username"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // If the parent isn't a Listener, the cast failure is rethrown as a ClassCastException
            // naming the context.
            listener = requireParentFragment() as Listener

        } catch (exception: ClassCastException) {
            throw ClassCastException("$context must implement Listener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing argument means the dialog wasn't made through newInstance, and creating the
        // dialog then fails.
        val username = requireArguments().getString(REMOVE_USERNAME)
            ?: throw Exception("Argument $REMOVE_USERNAME must not be null")
        val spannable = buildSpannedString {
            append("This will remove the user ")
            bold { append(username) }
            append(" from this application")
        }

        return MaterialAlertDialogBuilder(requireContext(), R.style.RemoveUserDialogTheme)
            .setTitle("Remove User?")
            .setMessage(spannable)
            .setPositiveButton("REMOVE") { _, _ ->
                val user = User.NormalUser(username)
                (listener as AccountSwitcherFragment).viewModel.onRemoveAction(user)
            }
            .setNegativeButton("CANCEL") { _, _ -> }
            .setCancelable(true)
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
