/*
 * Shows a full-screen dialog for picking a subreddit, either from the user's subscriptions or from
 * search results, and reports the pick to the parent fragment. The view model is built by hand
 * from the app component, with repositories, a search interactor and schedulers. Edits in the
 * search bar go to the view model. Its observable state chooses which list is visible and fills
 * both lists. A tap on either list goes through selectSubreddit, which tells the parent fragment's
 * listener and then closes the dialog.
 */
package xyz.elritix.live_for_reddit.ui.subredditpicker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.common.wrappers.InstantApps
import com.google.android.material.textfield.TextInputEditText

import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.data.interactors.SearchForSubreddits
import xyz.elritix.live_for_reddit.data.repositories.SubscriptionsRepository
import xyz.elritix.live_for_reddit.di.DaggerAppComponent
import xyz.elritix.live_for_reddit.di.Injector
import xyz.elritix.live_for_reddit.di.SchedulerModule_IoSchedulerFactory
import xyz.elritix.live_for_reddit.di.SchedulerModule_MainSchedulerFactory
import xyz.elritix.live_for_reddit.reddit.jraw.JrawSubreddits
import xyz.elritix.live_for_reddit.reddit.jraw.JrawSubscriptions
import xyz.elritix.live_for_reddit.ui.common.EventObserver
import xyz.elritix.live_for_reddit.ui.common.PageContent

class SubredditPickerFragment : DialogFragment() {

    /**
     * The factory wires the full dependency graph from the app component. Because viewModels keeps
     * the instance in this fragment's ViewModelStore, create runs only when no stored view model
     * exists, so the graph is not rebuilt on configuration changes.
     */
    private val viewModel by viewModels<SubredditPickerViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                // The cast ties this code to DaggerAppComponent. If Injector returns any other
                // component type, a ClassCastException is thrown here.
                val component = Injector.get() as DaggerAppComponent
                // Subscriptions and subreddit search each get their own Reddit client from the
                // provider and the IO scheduler. The main scheduler is passed for delivering
                // results.
                val subscriptions = JrawSubscriptions(
                    component.redditClientStreamProvider.get(),
                    SchedulerModule_IoSchedulerFactory.ioScheduler()
                )
                val subscriptionDao = component.provideAppDatabaseProvider.get().subscriptionDao()
                InstantApps.checkNotNull(
                    subscriptionDao,
                    "Cannot return null from a non-@Nullable @Provides method"
                )
                val subsRepository = SubscriptionsRepository(
                    subscriptions,
                    subscriptionDao,
                    SchedulerModule_IoSchedulerFactory.ioScheduler(),
                    SchedulerModule_MainSchedulerFactory.mainScheduler()
                )
                val usersRepository = component.sharedPrefsUsersRepositoryProvider.get()
                val search = SearchForSubreddits(
                    JrawSubreddits(
                        component.redditClientStreamProvider.get(),
                        SchedulerModule_IoSchedulerFactory.ioScheduler()
                    ),
                    SchedulerModule_MainSchedulerFactory.mainScheduler()
                )
                // The unchecked cast holds only because this factory is attached to
                // SubredditPickerViewModel alone. Asking it for another class would fail later,
                // when the value is used.
                return SubredditPickerViewModel(
                    subsRepository,
                    usersRepository,
                    search,
                    SchedulerModule_MainSchedulerFactory.mainScheduler()
                ) as T
            }
        }
    }

    /**
     * Set in onAttach. Reading it before attach throws UninitializedPropertyAccessException.
     */
    internal lateinit var listener: Listener

    interface Listener {
        fun onSubredditSelected(subreddit: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is the parent fragment, not the activity. This dialog must be shown from a
        // fragment's child fragment manager, and that fragment must implement Listener, or
        // attaching fails.
        listener = try {
            requireParentFragment() as Listener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement SubredditPickerFragment.Listener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before onCreateDialog builds the dialog, or it has no
        // effect.
        setStyle(STYLE_NORMAL, R.style.AppDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window feature is requested here because the content is not set yet. Requesting it
        // after the view is attached would throw.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.attributes?.windowAnimations = R.style.NavPullSubredditFragmentAnimations
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.subredditpicker_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tint the back arrow with the color resolved from the current theme.
        val resolvedTypedValue = TypedValue()
        // Passing true resolves references, so data ends up holding the final color value used as
        // the tint below.
        requireContext().theme.resolveAttribute(
            R.attr.iconColor,
            resolvedTypedValue,
            true
        )
        val backDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back_black_24dp)!!
        DrawableCompat.setTint(backDrawable, resolvedTypedValue.data)

        requireView().findViewById<Toolbar>(R.id.subredditpicker_toolbar).apply {
            backDrawable.run { navigationIcon = this }
            // A zero inset places the title right after the back arrow instead of at the default
            // offset.
            setContentInsetStartWithNavigation(0)
            setNavigationOnClickListener { dismiss() }
        }

        requireView().findViewById<Toolbar>(R.id.subredditpicker_toolbar).apply {
            // The sync action is the only menu item handled. Any other item id throws
            // IllegalArgumentException, so new menu entries need a branch here.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_sync_subreddits -> {
                        viewModel.onSyncSubredditsEvent()
                        return@setOnMenuItemClickListener true
                    }
                    else -> {
                        throw IllegalArgumentException("Unknown menu item clicked: $it")
                    }
                }
            }
        }


        // Both lists send taps to the same selectSubreddit path, so a choice is handled the same
        // way whichever list is visible.
        requireView().findViewById<SubscriptionsView>(R.id.subscriptions_view).listener = object :
            SubscriptionsView.Listener {
            override fun onSubredditSelected(subreddit: String) = selectSubreddit(subreddit)
        }
        requireView().findViewById<SearchResultsView>(R.id.search_results_view)
            .setListener(object :
                SearchResultsView.Listener {
                override fun onSubredditSelected(subreddit: String) = selectSubreddit(subreddit)
            })
        requireView().findViewById<TextInputEditText>(R.id.search_bar).addTextChangedListener(
            object : TextWatcher {
                // Every edit, including clearing the field, sends the whole current text. The view
                // model decides from it whether search or subscriptions are shown.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onSearchBarTextUpdate(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })

        // PageContent shows one child at a time. True shows search results, and false falls back
        // to the subscriptions list.
        viewModel.searchScreenVisibility.observe(viewLifecycleOwner, Observer {
            if (it) {
                requireView().findViewById<PageContent>(R.id.page_content)
                    .show(requireView().findViewById(R.id.search_results_view))
            } else {
                requireView().findViewById<PageContent>(R.id.page_content)
                    .show(requireView().findViewById(R.id.subscriptions_view))
            }
        })
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again with the next view.
        viewModel.searchResults.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SearchResultsView>(R.id.search_results_view).setResults(it)
        })
        viewModel.subscriptions.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SubscriptionsView>(R.id.subscriptions_view)
                .setSubscriptions(it)
        })

        viewModel.toastEvents.observe(viewLifecycleOwner, EventObserver {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        })
    }

    override fun onDestroyView() {
    super.onDestroyView()
}

    /**
     * Hands the picked subreddit to the parent and closes the picker.
     */
    private fun selectSubreddit(subreddit: String) {
        // The parent is notified before dismiss, while the listener from onAttach is still set.
        listener.onSubredditSelected(subreddit)
        dismiss()
    }


}
