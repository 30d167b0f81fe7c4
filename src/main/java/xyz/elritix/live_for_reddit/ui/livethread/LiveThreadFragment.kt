/*
 * Shows one live thread: it connects a thread view model and an activity-scoped accounts view
 * model to the LiveThreadView, the toolbar and the reply, edit and more-options dialogs. In
 * onViewCreated, LiveData from the view models is observed and pushed into the view. Clicks from
 * the view, the toolbar and the child dialogs are sent back to the view model as method calls.
 * onStart and onStop pass the fragment's visibility to the thread view model, and links open in a
 * Custom Tab styled with the app's primary color.
 */
package xyz.elritix.live_for_reddit.ui.livethread

import android.net.Uri
import android.os.Build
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupActionBarWithNavController

import com.google.android.material.appbar.AppBarLayout

import net.zenvora.jraw.models.VoteDirection

import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.data.User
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
import xyz.elritix.live_for_reddit.ui.moreoptions.MoreOptionsFragment
import xyz.elritix.live_for_reddit.ui.reply.ReplyFragment
import xyz.elritix.live_for_reddit.utils.RedditUtils

/**
 * Acts as the listener for the reply, edit and more-options dialogs, and passes each of their
 * callbacks on to viewModel.
 */
class LiveThreadFragment : Fragment(), AccountSwitchingFragment,
        ReplyFragment.Listener, MoreOptionsFragment.Listener, EditFragment.Listener {

    // The thread view model is built from the app component's providers and the thread id argument.
    val viewModel: LiveThreadViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                // The cast ties this factory to DaggerAppComponent, so Injector.get() returning
                // any other type would throw ClassCastException.
                val component = Injector.get() as DaggerAppComponent
                // The factory ignores modelClass and always builds LiveThreadViewModel, hence the
                // unchecked cast; args is read here, so the factory must run only once the
                // fragment has its arguments.
                return LiveThreadViewModel(
                        component.sharedPrefsUsersRepositoryProvider.get(),
                        component.fetchSubmissionProvider.get(),
                        component.jrawUserActionsProvider.get(),
                        component.redditHtmlProvider.get(),
                        component.historyRepositoryProvider.get(),
                        component.refreshRatePrefProvider.get(),
                        SchedulerModule_ComputationSchedulerFactory.create().get(),
                        SchedulerModule_MainSchedulerFactory.InstanceHolder.INSTANCE.get(),
                        args.threadId
                ) as T
            }
        }
    }
    /**
     * Scoped to the activity, so the logged-in user and account switcher state are shared with
     * other fragments of that activity rather than created for each screen.
     */
    private val accountsViewModel: AccountsViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return Injector.get().accountsViewModel() as T
            }
        }
    }

    private val args by navArgs<LiveThreadFragmentArgs>()
    /**
     * Looked up on every access through requireView, so reading it before onCreateView returns or
     * after the view is destroyed throws IllegalStateException.
     */
    override val toolbar: AccountIconToolbar get() = requireView().findViewById<AccountIconToolbar>(R.id.livethread_toolbar)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_livethread, menu)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_livethread, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDeleteClick(comment: LiveComment) {
        viewModel.onDelete(comment)
    }

    override fun onEditClick(comment: LiveComment) {
        viewModel.onEditCommentEvent(comment)
    }

    /**
     * The dialog gives back the edited text, and the view model performs the edit itself.
     */
    override fun onEditComment(comment: LiveComment, message: String) {
        viewModel.onEdit(comment, message)
    }

    /**
     * The edit and reply dialogs both report opening and dismissal through the same pair of view
     * model methods.
     */
    override fun onEditDialogDismissed() {
        viewModel.onFullScreenDialogDismissed()
    }

    override fun onEditDialogOpened() {
        viewModel.onFullScreenDialogOpened()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the item as handled, while false lets other menu handlers see
        // unknown ids.
        return when (item.itemId) {
            R.id.menu_item_settings -> {
                openSettings()
                true
            }
            R.id.menu_item_open_in_browser -> {
                // The address is the site root followed by the thread id, so a thread id of abc
                // gives the path /abc.
                openUrl("https://www.reddit.com/${args.threadId}")
                true
            }
            else -> false
        }
    }

    override fun onPause() {
        super.onPause()
        // isInMultiWindowMode exists only from API 24 (N), hence the version check; the fade
        // applies only when the window is paused but may still be on screen in split view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (requireActivity().isInMultiWindowMode) {
                requireView().findViewById<AppBarLayout>(R.id.livethread_appbar).animate().alpha(0f).start()
            }
        }
    }

    override fun onPermalinkClick(url: String) {
        openUrl(url)
    }

    override fun onReplyDialogDismissed() {
        viewModel.onFullScreenDialogDismissed()
    }

    override fun onReplyDialogOpened() {
        viewModel.onFullScreenDialogOpened()
    }

    override fun onReplyToComment(comment: LiveComment, message: String) {
        viewModel.onReplyToComment(comment, message)
    }

    override fun onResume() {
        super.onResume()
        // The alpha check skips the animation on a normal resume, where the bar was never faded
        // and is already at 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && requireView().findViewById<AppBarLayout>(R.id.livethread_appbar).alpha < 1f
        ) {
            requireView().findViewById<AppBarLayout>(R.id.livethread_appbar).animate().alpha(1f).start()
        }
    }

    override fun onStart() {
        super.onStart()
        // Visibility is reported in onStart and onStop rather than onResume and onPause, so the
        // view model sees the fragment as active while it is visible but paused, for example in
        // split screen.
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onUsernameClick(username: String) {
        openUrl(RedditUtils.prefixedUrl(username))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as AppCompatActivity
        // The support action bar has to be set first, because setupActionBarWithNavController uses
        // it to show titles and the up button for the current destination.
        activity.setSupportActionBar(toolbar)
        activity.setupActionBarWithNavController(findNavController())

        toolbar.setOnAccountClickListener {
            accountsViewModel.onAccountSwitcherOpenEvent()
        }

        // Every observer here uses viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again on recreation, with no duplicates after a return from the back stack.
        accountsViewModel.loggedInUser.observe(viewLifecycleOwner, object : Observer<User> {
            override fun onChanged(user: User) {
                requireView().findViewById<LiveThreadView>(R.id.livethread_view).setCurrentUser(user)
                toolbar.updateAccountIcon(user.username)
            }
        })

        // The flag picks which child goes to PageContent.show: true gives the loading ProgressBar
        // and false gives the LiveThreadView.
        viewModel.mainSpinnerVisible.observe(viewLifecycleOwner, Observer { visible ->
            if (visible) {
                requireView().findViewById<PageContent>(R.id.page_content)
                        .show(requireView().findViewById<ProgressBar>(R.id.loading_view))
            } else {
                requireView().findViewById<PageContent>(R.id.page_content)
                        .show(requireView().findViewById<LiveThreadView>(R.id.livethread_view))
            }
        })

        viewModel.comments().observe(viewLifecycleOwner, object : Observer<List<LiveComment>> {
            override fun onChanged(comments: List<LiveComment>) {
                // firstRun is read before it is cleared, so only the first list after the view
                // model is created is passed with true; later lists, including those after the
                // view is recreated, pass false because the view model outlives the view.
                requireView().findViewById<LiveThreadView>(R.id.livethread_view).setComments(comments, viewModel.firstRun)
                if (viewModel.firstRun) {
                    viewModel.firstRun = false
                }
            }
        })

        viewModel.quickReplySending.observe(viewLifecycleOwner, Observer { isSending ->
            requireView().findViewById<LiveThreadView>(R.id.livethread_view).setMessageSending(isSending)
        })

        viewModel.clearQuickReplyEvent.observe(viewLifecycleOwner, EventObserver {
            requireView().findViewById<LiveThreadView>(R.id.livethread_view).clearQuickReplyBar()
        })

        // Shown through childFragmentManager under a fixed tag, so the dialog belongs to this
        // fragment rather than to the activity.
        viewModel.openEditDialogEvent.observe(viewLifecycleOwner, EventObserver<LiveComment> { comment ->
            EditFragment.newInstance(comment)
                    .show(childFragmentManager, "EditFragment")
        })

        viewModel.toastEvent.observe(viewLifecycleOwner, EventObserver { text ->
            Toast.makeText(context, text, Toast.LENGTH_SHORT)
                    .show()
        })

        // The pair holds the comment and optional starting text; a null text picks the
        // one-argument newInstance, and any other text is passed on.
        viewModel.openReplyDialogEvent.observe(viewLifecycleOwner, EventObserver<Pair<LiveComment, String?>> { (comment, text) ->
            (if (text == null) ReplyFragment.newInstance(comment) else ReplyFragment.newInstance(comment, text))
                    .show(childFragmentManager, "ReplyFragment")
        })

        // Votes from the thread view go straight to the view model, along with the chosen
        // direction.
        requireView().findViewById<LiveThreadView>(R.id.livethread_view).setListener(object : LiveThreadView.Listener {
            override fun onVoteSelected(comment: LiveComment, direction: VoteDirection) {
                viewModel.onVote(comment, direction)
            }
        })
    }

    private fun openSettings() {
        // navigate throws IllegalArgumentException when the action is not valid from the current
        // destination, for example after a quick double tap has already left this screen; the
        // exception is printed and otherwise ignored.
        try {
            findNavController().navigate(
                LiveThreadFragmentDirections.actionLiveThreadFragmentToSettingsFragment())
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Needs an attached fragment, since requireContext throws otherwise; the menu, permalink and
     * username handlers all open links through this method.
     */
    fun openUrl(url:String) {
            val customTabsIntent = CustomTabsIntent.Builder().setShowTitle(true).build()

            // This extra is set by its key rather than through a builder method.
            customTabsIntent.intent.putExtra(CustomTabsIntent.EXTRA_DEFAULT_SHARE_MENU_ITEM, true)

            // The toolbar color is resolved from the color resource on each call and passed to the
            // browser as an int extra.
            customTabsIntent.intent.putExtra(
                CustomTabsIntent.EXTRA_TOOLBAR_COLOR,
                ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            )

            // Lets the browser open the link in an installed instant app when one is available.
            customTabsIntent.intent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true)

            // Uri.parse does not validate its input, so a malformed url is passed on to the
            // browser unchanged.
            customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
    }
}
