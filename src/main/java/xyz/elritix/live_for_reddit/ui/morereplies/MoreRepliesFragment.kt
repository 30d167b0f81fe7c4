/*
 * Shows the replies around one focused comment of a live thread, with a view model built from the
 * navigation arguments driving a MoreRepliesView. When the view is created, the toolbar becomes
 * the action bar, and the fragment subscribes to the view model's LiveData. One-shot events open
 * reply or edit dialogs as child fragments or show toasts, while state streams switch between
 * spinner and content, drive swipe refreshing and push comment lists. Dialog and options callbacks
 * arrive through the Listener interfaces and are forwarded to the view model, and links and
 * usernames open in a Custom Tab.
 */
package xyz.elritix.live_for_reddit.ui.morereplies

import android.net.Uri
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
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupActionBarWithNavController

import net.zenvora.jraw.models.VoteDirection

import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.di.DaggerAppComponent
import xyz.elritix.live_for_reddit.di.Injector
import xyz.elritix.live_for_reddit.di.SchedulerModule_ComputationSchedulerFactory
import xyz.elritix.live_for_reddit.di.SchedulerModule_MainSchedulerFactory
import xyz.elritix.live_for_reddit.ui.AccountsViewModel
import xyz.elritix.live_for_reddit.ui.common.AccountIconToolbar
import xyz.elritix.live_for_reddit.ui.common.AccountSwitchingFragment
import xyz.elritix.live_for_reddit.ui.common.EventObserver
import xyz.elritix.live_for_reddit.ui.common.PageContent
import xyz.elritix.live_for_reddit.ui.edit.EditFragment
import xyz.elritix.live_for_reddit.ui.livethread.LiveComment
import xyz.elritix.live_for_reddit.ui.moreoptions.MoreOptionsFragment
import xyz.elritix.live_for_reddit.ui.reply.ReplyFragment
import xyz.elritix.live_for_reddit.utils.RedditUtils

class MoreRepliesFragment : Fragment(), AccountSwitchingFragment, MoreOptionsFragment.Listener,
    EditFragment.Listener,
    ReplyFragment.Listener {
    /**
     * Read lazily; the args are first touched inside the view model factory, so they are only
     * needed when viewModel is first accessed.
     */
    val args: MoreRepliesFragmentArgs by navArgs()

    /**
     * Scoped to this fragment, so the factory runs once and the model survives configuration
     * changes; the injector is cast to DaggerAppComponent to reach its providers, and any other
     * component type would throw ClassCastException here.
     */
    val viewModel: MoreRepliesViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                val component = Injector.get() as DaggerAppComponent
                return MoreRepliesViewModel(
                    args.threadId,
                    args.focusedCommentId,
                    component.sharedPrefsUsersRepositoryProvider.get(),
                    component.fetchCommentAndRepliesProvider.get(),
                    component.jrawUserActionsProvider.get(),
                    component.redditHtmlProvider.get(),
                    SchedulerModule_MainSchedulerFactory.InstanceHolder.INSTANCE.get(),
                    SchedulerModule_ComputationSchedulerFactory.InstanceHolder.INSTANCE.get()
                ) as T
            }
        }
    }

    /**
     * Activity-scoped, so this fragment shares one AccountsViewModel, and its account-switcher and
     * logged-in-user state, with the other screens of the activity.
     */
    private val accountsViewModel: AccountsViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return Injector.get().accountsViewModel() as T
            }
        }
    }

    /**
     * Looked up on every access through requireView(), so it throws IllegalStateException outside
     * the window between onCreateView and onDestroyView.
     */
    override val toolbar get() = requireView().findViewById<AccountIconToolbar>(R.id.morereplies_toolbar)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only called because setHasOptionsMenu(true) is set in onCreateView.
        inflater.inflate(R.menu.morereplies_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.settings -> {
                // navigate throws IllegalArgumentException when the current destination has no
                // such action, for example after the screen has already been left; the exception
                // is caught and printed so the tap still counts as handled.
                try {
                    findNavController().navigate(MoreRepliesFragmentDirections.actionMoreRepliesFragmentToSettingsFragment())
                } catch (ex: IllegalArgumentException) {
                    ex.printStackTrace()
                }
                true
            }
            else -> false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.morereplies_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as AppCompatActivity
        // The toolbar must be the support action bar before setupActionBarWithNavController binds
        // the title and up button to it.
        activity.setSupportActionBar(toolbar)
        activity.setupActionBarWithNavController(findNavController())

        toolbar.setOnAccountClickListener {
            accountsViewModel.onAccountSwitcherOpenEvent()
        }
        // Every observer uses viewLifecycleOwner, so the subscriptions end at onDestroyView and
        // are not stacked when the view is recreated.
        accountsViewModel.loggedInUser.observe(viewLifecycleOwner) { user ->
            toolbar.updateAccountIcon(user.username)
        }

        viewModel.openReplyDialogEvent.observe(viewLifecycleOwner, EventObserver { incomingData ->
            val fragment = if (incomingData.second == null) {
                ReplyFragment.newInstance(incomingData.first)
            } else {
                ReplyFragment.newInstance(incomingData.first, incomingData.second!!)
            }
            // Shown through childFragmentManager, so the dialog is attached to this fragment
            // rather than to the activity.
            fragment.show(childFragmentManager, "ReplyFragment")
        })
        viewModel.openEditDialogEvent.observe(viewLifecycleOwner, EventObserver {
            val fragment = EditFragment.newInstance(it)
            fragment.show(childFragmentManager, "EditFragment")
        })
        viewModel.progressSpinnerVisibility.observe(viewLifecycleOwner) {
            // true shows the progress bar inside PageContent, and false swaps it for the replies
            // view.
            if (it) {
                requireView().findViewById<PageContent>(R.id.page_content)
                    .show(requireView().findViewById<ProgressBar>(R.id.main_spinner))
            } else {
                requireView().findViewById<PageContent>(R.id.page_content)
                    .show(requireView().findViewById<MoreRepliesView>(R.id.morereplies_view))
            }
        }
        viewModel.swipeRefreshing.observe(viewLifecycleOwner) {
            requireView().findViewById<MoreRepliesView>(R.id.morereplies_view)
                .setSwipeRefreshing(it)
        }
        viewModel.toastEvent.observe(viewLifecycleOwner, EventObserver {
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        })
        viewModel.comments().observe(viewLifecycleOwner) {
            requireView().findViewById<MoreRepliesView>(R.id.morereplies_view)
                .setComments(it.first, it.second)
        }
        requireView().findViewById<MoreRepliesView>(R.id.morereplies_view)
            .listener = object : MoreRepliesFragmentListener(this@MoreRepliesFragment) {
                override fun onVoteSelected(comment: LiveComment, direction: VoteDirection) {
                    viewModel.onVote(comment, direction)
                }
            }
    }

    override fun onPermalinkClick(url: String) {
        openUrl(url)
    }

    override fun onUsernameClick(username: String) {
        // A username is turned into a URL by RedditUtils.prefixedUrl before it is opened like a
        // permalink.
        openUrl(RedditUtils.prefixedUrl(username))
    }

    override fun onReplyToComment(comment: LiveComment, message: String) {
        viewModel.onReplyToComment(comment, message)
    }

    override fun onEditClick(comment: LiveComment) {
        viewModel.onEditSelectedEvent(comment)
    }

    override fun onDeleteClick(comment: LiveComment) {
        viewModel.onDelete(comment)
    }

    override fun onEditComment(comment: LiveComment, message: String) {
        viewModel.onEdit(comment, message)
    }

    /**
     * Dialog open and dismiss notifications are accepted and ignored here.
     */
    override fun onReplyDialogOpened() {

    }

    override fun onEditDialogOpened() {

    }

    override fun onReplyDialogDismissed() {

    }

    override fun onEditDialogDismissed() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds a Custom Tab with a share menu item, the page title, the primary color on its toolbar
     * and Instant Apps enabled, then launches the parsed URI with this fragment's context;
     * requireContext() throws if the fragment is detached.
     */
    fun openUrl(url: String) {
        val builder = CustomTabsIntent.Builder().apply {
            addDefaultShareMenuItem()
            setShowTitle(true)
            setToolbarColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_primary
                )
            )
            setInstantAppsEnabled(true)
        }
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
    }
}
