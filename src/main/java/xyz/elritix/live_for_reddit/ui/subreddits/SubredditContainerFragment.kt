/*
 * Hosts one subreddit feed at a time in a child container and drives it from the toolbar. Sort and
 * time-period menu picks go to the current SubredditFragment, and a tap on the params area opens a
 * SubredditPickerFragment whose selection replaces the feed. The listener callback
 * updateSubredditParams rewrites the params label. currentFragment is the handle these paths
 * share: switchSubreddit sets it, and after recreation it is recovered from the child fragment
 * manager. The toolbar's account icon follows the logged-in user from an activity-scoped
 * AccountsViewModel.
 */
package xyz.elritix.live_for_reddit.ui.subreddits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import net.zenvora.jraw.models.SubredditSort
import net.zenvora.jraw.models.TimePeriod
import net.zenvora.jraw.pagination.Paginator
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.data.User
import xyz.elritix.live_for_reddit.di.Injector
import xyz.elritix.live_for_reddit.ui.AccountsViewModel
import xyz.elritix.live_for_reddit.ui.common.AccountIconToolbar
import xyz.elritix.live_for_reddit.ui.common.AccountSwitchingFragment
import xyz.elritix.live_for_reddit.ui.home.HomeFragmentDirections
import xyz.elritix.live_for_reddit.ui.home.HomeScreenFragment
import xyz.elritix.live_for_reddit.ui.subredditpicker.SubredditPickerFragment

class SubredditContainerFragment : Fragment(), AccountSwitchingFragment, HomeScreenFragment, SubredditFragment.Listener, SubredditPickerFragment.Listener {

	// Subreddit fragment currently shown in the container
	private var currentFragment: SubredditFragment? = null

	/**
	 * Scoped to the activity's ViewModelStore, so fragments of the same activity share one
	 * instance; the factory ignores modelClass and casts whatever the Injector returns.
	 */
	private val accountsViewModel: AccountsViewModel by createViewModelLazy(
		AccountsViewModel::class,
		{ requireActivity().viewModelStore },
		{
			object : ViewModelProvider.Factory {
				@Suppress("UNCHECKED_CAST")
				override fun <T : ViewModel> create(modelClass: Class<T>): T {
					return Injector.get().accountsViewModel() as T
				}
			}
		}
	)

	/**
	 * Looked up on every access through requireView, so it throws if used before the view exists
	 * or after it is destroyed.
	 */
	override val toolbar: AccountIconToolbar
		get() = requireView().findViewById(R.id.subreddits_toolbar)

	/**
	 * Reverses getTimePeriodString by matching a menu title against the localized strings, so a
	 * title equal to R.string.time_period_week gives WEEK; any unmatched text falls back to
	 * Paginator.DEFAULT_TIME_PERIOD.
	 */
	fun getTimePeriod(string: String): TimePeriod {
		return when {
			string == getString(R.string.time_period_hour) -> TimePeriod.HOUR
			string == getString(R.string.time_period_day) -> TimePeriod.DAY
			string == getString(R.string.time_period_week) -> TimePeriod.WEEK
			string == getString(R.string.time_period_month) -> TimePeriod.MONTH
			string == getString(R.string.time_period_year) -> TimePeriod.YEAR
			string == getString(R.string.time_period_all) -> TimePeriod.ALL
			else -> Paginator.DEFAULT_TIME_PERIOD
		}
	}

	fun getTimePeriodString(timePeriod: TimePeriod): String {
		return when (timePeriod) {
			TimePeriod.HOUR -> getString(R.string.time_period_hour)
			TimePeriod.DAY -> getString(R.string.time_period_day)
			TimePeriod.WEEK -> getString(R.string.time_period_week)
			TimePeriod.MONTH -> getString(R.string.time_period_month)
			TimePeriod.YEAR -> getString(R.string.time_period_year)
			TimePeriod.ALL -> getString(R.string.time_period_all)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// A fresh start opens the frontpage. After recreation the restored child fragment is
		// reused, and requireNotNull throws if the container holds no SubredditFragment.
		if (savedInstanceState == null) {
			switchSubreddit("frontpage")
		} else {
			currentFragment = requireNotNull(
				childFragmentManager.findFragmentById(R.id.fragment_container) as? SubredditFragment
			)
		}
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.subreddit_fragment_actions, menu)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Without this call onCreateOptionsMenu is never invoked and the sort menu does not
		// appear.
		setHasOptionsMenu(true)
		return inflater.inflate(R.layout.fragment_subreddit_container, container, false)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.subreddit_sort_hot ->
				currentFragment?.updateSubredditParams(SubredditSort.HOT)
			R.id.subreddit_sort_new ->
				currentFragment?.updateSubredditParams(SubredditSort.NEW)
			R.id.subreddit_sort_rising ->
				currentFragment?.updateSubredditParams(SubredditSort.RISING)
			R.id.subreddit_settings -> {
				try {
					// Navigation throws IllegalArgumentException when the action is unknown from
					// the current destination; the catch only logs it, so the tap does nothing
					// instead of crashing.
					findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToSettingsFragment())
				} catch (e: IllegalArgumentException) {
					e.printStackTrace()
				}
				return true
			}
			else -> when (item.groupId) {
				R.id.subreddit_sort_controversial -> {
					currentFragment?.updateSubredditParams(
						SubredditSort.CONTROVERSIAL,
						getTimePeriod(item.title.toString())
					)
				}
				R.id.subreddit_sort_top -> {
					currentFragment?.updateSubredditParams(
						SubredditSort.TOP,
						getTimePeriod(item.title.toString())
					)
				}
			}
		}
		// Sort picks return false even though they were handled; only the settings entry reports
		// true.
		return false
	}

	override fun onSubredditSelected(subreddit: String) {
		switchSubreddit(subreddit)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val activity = requireActivity() as AppCompatActivity
		activity.setSupportActionBar(toolbar)
		activity.setupActionBarWithNavController(findNavController())
		activity.supportActionBar?.setDisplayShowTitleEnabled(false)
		// The picker is shown with the child fragment manager, so it is nested under this
		// fragment.
		requireView().findViewById<ConstraintLayout>(R.id.subreddit_params_container)
			.setOnClickListener {
				val subredditPickerFragment = SubredditPickerFragment()
				subredditPickerFragment.show(
					childFragmentManager,
					"subreddit_picker_fragment"
				)
			}
		// Show account switcher
		toolbar.setOnAccountClickListener {
			accountsViewModel.onAccountSwitcherOpenEvent()
		}
		// Observing with viewLifecycleOwner detaches the observer when the view is destroyed,
		// which keeps toolbar lookups from running without a view.
		accountsViewModel.loggedInUser.observe(viewLifecycleOwner, Observer<User> { user ->
			toolbar.updateAccountIcon(user.username)
		})
	}

	fun switchSubreddit(subreddit: String) {
		val subredditFragment =
			SubredditFragment.newInstance(subreddit)
		// currentFragment changes at once, but commit only schedules the replace, so the new
		// fragment is not yet attached when this returns. No back-stack entry is added.
		currentFragment = subredditFragment

		childFragmentManager.beginTransaction().apply {
			replace(R.id.fragment_container, subredditFragment)
		}.commit()
	}

	override fun updateSubredditParams(sort: SubredditSort, timePeriod: TimePeriod) {
		val subredditParamsTextView: TextView =
			requireView().findViewById(R.id.subreddit_params)
		// timePeriod appears only for Controversial and Top; for example TOP with WEEK shows "Top
		// • " followed by the week string.
		subredditParamsTextView.text = when (sort) {
			SubredditSort.HOT -> "Hot"
			SubredditSort.BEST -> "Best"
			SubredditSort.NEW -> "New"
			SubredditSort.RISING -> "Rising"
			SubredditSort.CONTROVERSIAL -> "Controversial • ${getTimePeriodString(timePeriod)}"
			SubredditSort.TOP -> "Top • ${getTimePeriodString(timePeriod)}"
		}
	}
}
