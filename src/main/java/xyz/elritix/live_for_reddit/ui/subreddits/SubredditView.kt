/*
 * A SwipeRefreshLayout that inflates the submissions RecyclerView into itself and drives it with a
 * SubmissionsAdapter. The fragment pushes paged data and paging status in through the two setters.
 * The adapter's two callbacks reach back through listener, cast to SubredditFragment: one
 * navigates to a live thread with the clicked submission's id and title, the other asks the
 * fragment's view model to retry. Both callbacks do nothing while listener is null.
 */
package xyz.elritix.live_for_reddit.ui.subreddits

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import net.zenvora.jraw.models.Submission
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.data.paging.PagingStatus
import xyz.elritix.live_for_reddit.ui.home.HomeFragmentDirections

/**
 * View which displays a subreddit's submissions, with swipe-to-refresh.
 */
class SubredditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {
    /**
     * The fragment sets this in onViewCreated. Listener declares no members, so the callbacks cast
     * it to SubredditFragment and throw if it is another type.
     */
    var listener: Listener? = null
    private val adapter: SubmissionsAdapter

    interface Listener

    init {
        adapter = SubmissionsAdapter(
            {
                listener?.let { listener ->
                    val subredditFragment = listener as SubredditFragment
                    // When the controller rejects the navigate call with IllegalArgumentException,
                    // the stack trace is printed and the app does not crash.
                    try {
                        subredditFragment.findNavController().navigate(
                            HomeFragmentDirections.actionHomeFragmentToLiveThreadFragment(
                                it.id,
                                it.title
                            )
                        )
                    } catch (exception: IllegalArgumentException) {
                        exception.printStackTrace()
                    }
                }
            },
            {
                listener?.let { listener ->
                    val subredditFragment = listener as SubredditFragment
                    subredditFragment.viewModel.onRetry()
                }
            })

        // attachToRoot is true, so the layout becomes a child of this view; the findViewById calls
        // below depend on that.
        LayoutInflater.from(context).inflate(R.layout.view_submissions, this, true)

        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        findViewById<RecyclerView>(R.id.submissions_recyclerview).addItemDecoration(dividerItemDecoration)
        findViewById<RecyclerView>(R.id.submissions_recyclerview).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.submissions_recyclerview).adapter = adapter
    }

    fun setPagingStatus(pagingStatus: PagingStatus) {
        adapter.setPagingStatus(pagingStatus)
    }

    /**
     * The fragment calls this for each PagedList the view model emits.
     */
    fun setSubmissions(submissions: PagedList<Submission>) {
        adapter.submitList(submissions)
    }
}
