/*
 * Shows one subreddit's submissions inside a parent fragment that implements Listener. It keeps
 * the chosen sort and time period across recreation and pushes them to both the view model and the
 * parent. The subreddit name arrives only through the argument bundle that newInstance builds. A
 * custom factory builds the view model from that name and two providers taken from the app
 * component. onViewCreated wires the view model's LiveData to the SubredditView, the PageContent
 * switcher and a title TextView in the parent's view, so onAttach must already have set the
 * listener and the parent's view must exist.
 */
package xyz.elritix.live_for_reddit.ui.subreddits

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import net.zenvora.jraw.models.SubredditSort
import net.zenvora.jraw.models.TimePeriod
import net.zenvora.jraw.pagination.Paginator
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.di.DaggerAppComponent
import xyz.elritix.live_for_reddit.di.Injector
import xyz.elritix.live_for_reddit.ui.common.PageContent

class SubredditFragment : Fragment(), SubredditView.Listener {
    private lateinit var listener: Listener

    /**
     * Read lazily, so the arguments bundle is only needed on first use; a fragment not built
     * through newInstance throws on first access.
     */
    private val subreddit by lazy {
        requireArguments().getString("subreddit_name")
            ?: throw IllegalArgumentException("Subreddit argument cannot be null")
    }
    /**
     * These defaults are replaced by restored state in onCreate or by updateSubredditParams.
     */
    private var sort = SubredditSort.HOT
    private var timePeriod = Paginator.DEFAULT_TIME_PERIOD

    val viewModel: SubredditViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                // The cast exposes the provider fields and throws ClassCastException if Injector
                // returns another component type.
                val component = Injector.get() as DaggerAppComponent
                return SubredditViewModel(
                    subreddit,
                    component.sharedPrefsUsersRepositoryProvider.get(),
                    component.jrawSubredditsProvider.get()
                ) as T
            }
        }
    }

    interface Listener {
        fun updateSubredditParams(sort: SubredditSort, timePeriod: TimePeriod)
    }

    companion object {
        fun newInstance(subreddit: String): SubredditFragment {
            // This key must match the one the subreddit property reads.
            val arguments = bundleOf("subreddit_name" to subreddit)
            return SubredditFragment().apply {
                this.arguments = arguments
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The listener is the parent fragment, not the context, so this fragment must be added
            // as a child; requireParentFragment throws IllegalStateException otherwise, and this
            // catch does not handle that.
            listener = requireParentFragment() as Listener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement SubredditFragment.Listener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // onSaveInstanceState always writes both keys, so a saved bundle holds them; the !!
            // throws if one is absent, and valueOf throws on an unknown name.
            val newSort = savedInstanceState.getString("subreddit_sort")!!
            val newTimePeriod = savedInstanceState.getString("subreddit_time_period")!!
            sort = SubredditSort.valueOf(newSort)
            timePeriod = TimePeriod.valueOf(newTimePeriod)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_subreddit, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved by enum name so onCreate can map it back with valueOf.
        outState.putString("subreddit_sort", sort.name)
        outState.putString("subreddit_time_period", timePeriod.name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val subreddit_view = view.findViewById<SubredditView>(R.id.subreddit_view)
        val page_content = view.findViewById<PageContent>(R.id.page_content)
        val loading_view = view.findViewById<View>(R.id.loading_view)
        // This local shadows the lazy property, so the title reads "Frontpage" instead of the name
        // when the view model reports the front page.
        val subreddit = if (viewModel.isFrontpage) "Frontpage" else subreddit
        val subredditTitleView =
            (listener as SubredditContainerFragment).requireView().findViewById<TextView>(R.id.subreddit_title)
        subredditTitleView.text = subreddit
        // On each view creation, both the parent and the view model get the current values, so
        // after a restore they match what onCreate read back.
        listener.updateSubredditParams(sort, timePeriod)
        viewModel.updateSubredditParams(sort, timePeriod)
        subreddit_view.listener = this

        viewModel.submissions.observe(viewLifecycleOwner, Observer {
            subreddit_view.setSubmissions(it)
        })

        viewModel.spinnerVisibility.observe(viewLifecycleOwner, Observer { showSpinner ->
            if (showSpinner) {
                page_content.show(loading_view)
            } else {
                page_content.show(subreddit_view)
            }
        })

        viewModel.swipeRefreshing.observe(viewLifecycleOwner, Observer { isRefreshing ->
            if (subreddit_view.isRefreshing != isRefreshing) {
                subreddit_view.isRefreshing = isRefreshing
            }
        })

        viewModel.pagingStatus.observe(viewLifecycleOwner, Observer { subreddit_view.setPagingStatus(it) })

        subreddit_view.setOnRefreshListener {
            viewModel.onSwipeRefresh()
        }
    }

    /**
     * With only a sort passed, the time period falls back to the paginator default. Local state is
     * set first so onSaveInstanceState keeps it, then the view model and the parent are told.
     */
    fun updateSubredditParams(sort: SubredditSort, timePeriod: TimePeriod = Paginator.DEFAULT_TIME_PERIOD) {
        this.sort = sort
        this.timePeriod = timePeriod
        viewModel.updateSubredditParams(sort, timePeriod)
        listener.updateSubredditParams(sort, timePeriod)
    }
}
