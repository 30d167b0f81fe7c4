/*
 * Runs the game threads home screen: it forwards clicks and swipes to a fragment-scoped
 * GamethreadsViewModel and redraws from that model's LiveData, while an activity-scoped
 * AccountsViewModel supplies the account icon and the account switcher. A tap on a thread goes to
 * the view model, which sends a thread id back through openThreadEvent, and that event drives
 * navigation. All wiring happens in onViewCreated against viewLifecycleOwner, so observers stop
 * when the view is destroyed and are attached again for each new view. The options menu opens
 * either a link dialog or settings, and the filter button opens a filter dialog.
 */
package xyz.elritix.live_for_reddit.ui.gamethreads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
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
import xyz.elritix.live_for_reddit.di.Injector
import xyz.elritix.live_for_reddit.ui.AccountsViewModel
import xyz.elritix.live_for_reddit.ui.common.AccountIconToolbar
import xyz.elritix.live_for_reddit.ui.common.AccountSwitchingFragment
import xyz.elritix.live_for_reddit.ui.common.ErrorView
import xyz.elritix.live_for_reddit.ui.common.EventObserver
import xyz.elritix.live_for_reddit.ui.common.PageContent
import xyz.elritix.live_for_reddit.ui.gamethreads.GamethreadsViewModel.ViewState
import xyz.elritix.live_for_reddit.ui.gamethreads.filter.FilterFragment
import xyz.elritix.live_for_reddit.ui.home.HomeFragmentDirections
import xyz.elritix.live_for_reddit.ui.home.HomeScreenFragment
import xyz.elritix.live_for_reddit.ui.openfromlink.OpenFromLinkFragment

class GamethreadsFragment : Fragment(), AccountSwitchingFragment, HomeScreenFragment,
    OpenFromLinkFragment.Listener {

    /**
     * The factory ignores modelClass and always returns the injector's GamethreadsViewModel, so
     * this property must only be requested as that type. The model is scoped to this fragment and
     * outlives view re-creation.
     */
    val viewModel by viewModels<GamethreadsViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                Injector.get().gamethreadsViewModel() as T
        }
    }
    /**
     * This model is scoped to the activity, so the logged-in user and the account-switcher events
     * are shared with other fragments in the same activity.
     */
    private val accountsViewModel by activityViewModels<AccountsViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                Injector.get().accountsViewModel() as T
        }
    }

    init {
        // Reserves a generated view id
        View.generateViewId()
    }

    /**
     * Looks the toolbar up on every access through requireView, so it throws if read before
     * onCreateView or after onDestroyView.
     */
    override val toolbar: AccountIconToolbar
        get() = requireView().findViewById(R.id.gamethreads_toolbar)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this call the fragment gets no onCreateOptionsMenu or onOptionsItemSelected
        // callbacks.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_gamethreads, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any item id other than the two handled here throws, so a new entry added to home_menu
        // needs a branch of its own.
        when (item.itemId) {
            R.id.action_open_url -> OpenFromLinkFragment().show(
                childFragmentManager,
                "OpenFromLinkFragment"
            )
            R.id.action_settings -> {
                try {
                    // A navigate call whose action doesn't fit the current destination throws
                    // IllegalArgumentException; here it is printed and dropped, and the item is
                    // still reported as handled.
                    findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToSettingsFragment())
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }
            else -> throw IllegalArgumentException("Unknown item selected: $item")
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as AppCompatActivity
        // The toolbar must become the support action bar before setupActionBarWithNavController,
        // which binds the title and the Up button to that bar.
        activity.setSupportActionBar(toolbar)
        activity.setupActionBarWithNavController(findNavController())

        requireView().findViewById<GamethreadsView>(R.id.gamethreads_view).apply {
            setOnRefreshListener {
                viewModel.onSwipeRefresh()
            }

            // The view only reports the selected Gamethread; the view model decides what to open
            // and answers through openThreadEvent.
            listener = object : GamethreadsView.Listener {
                override fun openGamethread(gamethread: Gamethread) {
                    viewModel.onGamethreadSelected(gamethread)
                }
            }

        }

        toolbar.setOnAccountClickListener {
            accountsViewModel.onAccountSwitcherOpenEvent()
        }

        // Each new user value redraws the account icon from that user's username.
        accountsViewModel.loggedInUser.observe(viewLifecycleOwner, object : Observer<User> {
            override fun onChanged(value: User) {
                toolbar.updateAccountIcon(value.username)
            }
        })

        requireView().findViewById<ErrorView>(R.id.error_view).let { errorView ->
            errorView.setOnRetryClickListener {
                viewModel.onReloadButtonClick()
            }
        }

        requireView().findViewById<FloatingActionButton>(R.id.filter_fab)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    openFilterDialog()
                }

            })

        viewModel.openThreadEvent.observe(viewLifecycleOwner, EventObserver {
            openGamethread(it)
        })

        // Keeps the refresh spinner in step with the view model, so the model, not the swipe
        // gesture, decides when it stops.
        viewModel.swipeRefreshing.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                requireView().findViewById<GamethreadsView>(R.id.gamethreads_view).isRefreshing =
                    value
            }
        })

        viewModel.errorToastEvent.observe(viewLifecycleOwner, EventObserver {
            Toast.makeText(context, it, Toast.LENGTH_LONG).show()
        })

        // Loading shows the progress bar, Content hands the list to the view before showing it,
        // and Error sets the message before showing the error view; a null value matches no branch
        // and leaves the screen unchanged.
        viewModel.viewState.observe(viewLifecycleOwner, object : Observer<ViewState?> {
            override fun onChanged(value: ViewState?) {
                if (value == ViewState.Loading) {
                    requireView().findViewById<PageContent>(R.id.page_content)
                        .show(requireView().findViewById<ProgressBar>(R.id.loading_view))
                } else if (value is ViewState.Content) {
                    requireView().findViewById<GamethreadsView>(R.id.gamethreads_view)
                        .setGamethreads(value.gamethreads)
                    requireView().findViewById<PageContent>(R.id.page_content)
                        .show(requireView().findViewById<GamethreadsView>(R.id.gamethreads_view))
                } else if (value is ViewState.Error) {
                    requireView().findViewById<ErrorView>(R.id.error_view)
                        .setError(value.errorMessage)
                    requireView().findViewById<PageContent>(R.id.page_content)
                        .show(requireView().findViewById<ErrorView>(R.id.error_view))
                }

            }
        })

    }

    fun openFilterDialog() {
        FilterFragment().show(childFragmentManager, "GamethreadsFilterFragment")
    }

    /**
     * Takes a thread id string, unlike the view listener's Gamethread; an IllegalArgumentException
     * from navigation is printed instead of crashing the screen.
     */
    fun openGamethread(threadId: String) {
        try {
            findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToLiveThreadFragment(
                    threadId,
                    ""
                )
            )
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
