/*
 * Shows the stored accounts in a bottom sheet list and routes row actions. Selecting a row goes
 * straight to the view model's login action, while removing a row opens a confirmation dialog as a
 * child fragment. The list follows the view model's storedAccounts LiveData for as long as the
 * view exists. Adding a user navigates to sign-in and closes the sheet.
 */
package xyz.elritix.live_for_reddit.ui.accountswitcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.data.User
import xyz.elritix.live_for_reddit.di.Injector
import xyz.elritix.live_for_reddit.ui.AccountsViewModel

class AccountSwitcherFragment : BottomSheetDialogFragment(), RemoveUserDialogFragment.Listener {
    lateinit var viewModel: AccountsViewModel
    private lateinit var adapter: AccountsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so it is shared with the activity's other
        // fragments and outlives this sheet. The factory is only asked when no instance exists
        // yet.
        viewModel = ViewModelProvider(requireActivity(), object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T
                    = Injector.get().accountsViewModel() as T
        }).get(AccountsViewModel::class.java)

        adapter = AccountsAdapter(viewModel::onLoginAction, ::handleRemoveAction)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.account_switcher_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.accounts_recycler_view).adapter = adapter
        view.findViewById<RecyclerView>(R.id.accounts_recycler_view).layoutManager = LinearLayoutManager(context)
        view.findViewById<MaterialButton>(R.id.add_user_button).setOnClickListener { handleAddUserAction() }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. The adapter,
        // created in onCreate, is kept.
        viewModel.storedAccounts.observe(
            viewLifecycleOwner,
            Observer {
                adapter.submitList(it)
            }
        )
    }

    private fun handleAddUserAction() {
        try {
            findNavController().navigate(R.id.action_accountswitcher_to_signin, null)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        dismiss()
    }

    private fun handleRemoveAction(user: User) {
        // Showing the dialog through childFragmentManager makes this fragment its parent, which is
        // how the dialog finds its Listener.
        RemoveUserDialogFragment.newInstance(user)
            .show(childFragmentManager, "remove_user_dialog_fragment")
    }

}
