/*
 * Shows the thread viewing history, with a toolbar holding the account icon, a settings menu entry
 * and a button that clears the whole history. A fragment-scoped HistoryViewModel is built by hand
 * from the app's Dagger component. It supplies the history list and takes remove and clear
 * requests. An activity-scoped AccountsViewModel shares the logged-in user and account switcher
 * events with the hosting activity. All views, listeners and observers are wired in onViewCreated,
 * so the toolbar and list can only be reached once the view exists.
 */
package xyz.elritix.live_for_reddit.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.android.material.floatingactionbutton.FloatingActionButton
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.data.User
import xyz.elritix.live_for_reddit.data.database.entitiies.ViewedThread
import xyz.elritix.live_for_reddit.data.repositories.HistoryRepository
import xyz.elritix.live_for_reddit.di.DaggerAppComponent
import xyz.elritix.live_for_reddit.di.DatabaseModule_ProvideHistoryDaoFactory
import xyz.elritix.live_for_reddit.di.Injector
import xyz.elritix.live_for_reddit.di.SchedulerModule_IoSchedulerFactory
import xyz.elritix.live_for_reddit.di.SchedulerModule_MainSchedulerFactory
import xyz.elritix.live_for_reddit.ui.AccountsViewModel
import xyz.elritix.live_for_reddit.ui.common.AccountIconToolbar
import xyz.elritix.live_for_reddit.ui.common.AccountSwitchingFragment
import xyz.elritix.live_for_reddit.ui.home.HomeFragmentDirections
import xyz.elritix.live_for_reddit.ui.home.HomeScreenFragment

class HistoryFragment : Fragment(), AccountSwitchingFragment, HomeScreenFragment {
    /**
     * Looked up through requireView on every access, so reading it before onCreateView returns or
     * after the view is destroyed throws IllegalStateException.
     */
    override val toolbar: AccountIconToolbar
        get() = requireView().findViewById(R.id.history_toolbar)

    /**
     * Scoped to this fragment. The factory ignores modelClass and always builds a
     * HistoryViewModel. It gives the repository the history DAO from the component's database
     * provider and the IO scheduler, and gives the view model the main scheduler.
     */
    private val viewModel: HistoryViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast throws ClassCastException if Injector returns any other component
                // implementation.
                val component = Injector.get() as DaggerAppComponent
                return HistoryViewModel(
                    HistoryRepository(
                        DatabaseModule_ProvideHistoryDaoFactory.provideHistoryDao(component.provideAppDatabaseProvider.get()),
                        SchedulerModule_IoSchedulerFactory.ioScheduler()
                    ),
                    SchedulerModule_MainSchedulerFactory.mainScheduler()
                ) as T
            }
        }
    }
    /**
     * Scoped to the activity, so the logged-in user and account switcher events are shared with
     * the activity and with other fragments that use the same activity scope.
     */
    private val accountsViewModel: AccountsViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return Injector.get().accountsViewModel() as T
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this, the menu callbacks below are never invoked for this fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_history, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.history_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Settings
            R.id.item_settings -> {
                try {
                    // navigate throws IllegalArgumentException when the current destination has no
                    // such action. The error is only logged, and the item still counts as handled.
                    findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToSettingsFragment())
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as AppCompatActivity
        // The toolbar must become the support action bar before the nav controller is attached,
        // because setupActionBarWithNavController works on the current support action bar.
        activity.setSupportActionBar(toolbar)
        activity.setupActionBarWithNavController(findNavController())
        // Row taps open the thread, while remove requests are passed on to the view model.
        view.findViewById<HistoryView>(R.id.history_view).listener = object : HistoryView.Listener {
            override fun onSelect(thread: ViewedThread) {
                openThread(thread)
            }

            override fun onRemove(thread: ViewedThread) {
                viewModel.onRemoveViewedThread(thread)
            }
        }
        toolbar.setOnAccountClickListener {
            accountsViewModel.onAccountSwitcherOpenEvent()
        }
        view.findViewById<FloatingActionButton>(R.id.delete_all_button).setOnClickListener {
            viewModel.onClearAll()
        }
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not added twice when the view is recreated.
        accountsViewModel.loggedInUser.observe(viewLifecycleOwner, Observer<User> { user ->
            toolbar.updateAccountIcon(user.username)
        })
        // Each emitted list replaces the whole displayed history.
        viewModel.history.observe(viewLifecycleOwner, Observer { history ->
            requireView().findViewById<HistoryView>(R.id.history_view).setHistory(history)
        })
    }

    fun openThread(thread: ViewedThread) {
        try {
            // The thread's id and title become navigation arguments. A missing action is handled
            // the same way as for the settings item: logged and ignored.
            findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToLiveThreadFragment(thread.threadId, thread.title)
            )
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
