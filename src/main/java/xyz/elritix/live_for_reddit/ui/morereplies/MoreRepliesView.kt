/*
 * Shows the comment list of the more-replies screen by inflating a pull-to-refresh layout around a
 * RecyclerView that is backed by a LiveCommentsAdapter. The owner pushes new contents through
 * setComments and drives the spinner through setSwipeRefreshing. Votes leave through
 * Listener.onVoteSelected. URL taps, the reply and more-options swipes, reply-button taps and
 * pull-to-refresh instead reach the fragment, its viewModel or its NavController through the
 * listener field. Until that field is assigned, every callback is ignored.
 */
package xyz.elritix.live_for_reddit.ui.morereplies

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import net.zenvora.jraw.models.VoteDirection
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.ui.common.swipe.RecyclerSwipeListener
import xyz.elritix.live_for_reddit.ui.common.swipe.SwipeAction
import xyz.elritix.live_for_reddit.ui.livethread.LiveComment
import xyz.elritix.live_for_reddit.ui.livethread.LiveCommentItemView
import xyz.elritix.live_for_reddit.ui.livethread.LiveCommentsAdapter
import xyz.elritix.live_for_reddit.ui.moreoptions.MoreOptionsFragment
import xyz.elritix.live_for_reddit.utils.RedditUtils

class MoreRepliesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onVoteSelected(comment: LiveComment, direction: VoteDirection)
    }

    val layoutManager = LinearLayoutManager(context)

    val swipeRefreshLayout: SwipeRefreshLayout
    val recyclerView: RecyclerView

    val adapter: LiveCommentsAdapter

    /**
     * Stays null until the owner assigns it, and the adapter and refresh callbacks read it each
     * time they fire.
     */
    var listener: Listener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.more_replies_view, this, true)
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        recyclerView = findViewById(R.id.morereplies_recycler_view)

        // Callbacks that reach the fragment cast listener to MoreRepliesFragmentListener, so any other Listener
        // implementation throws ClassCastException; a null listener makes the callbacks do
        // nothing.
        adapter = LiveCommentsAdapter(object : LiveCommentItemView.Listener {
            // The URL is passed through RedditUtils.prefixedUrl before the fragment opens it.
            override fun onUrlClick(url: String) {
                listener?.let { listener ->
                    val prefixedUrl = RedditUtils.prefixedUrl(url)
                    (listener as MoreRepliesFragmentListener).let {
                        it.fragment.openUrl(prefixedUrl)
                    }

                }
            }

            override fun onSwipeAction(action: SwipeAction, comment: LiveComment) {
                // Dispatches on the swipe action's label resource, and a label that matches none
                // of these four does nothing.
                when (action.labelRes) {
                    R.string.live_thread_swipe_action_upvote -> doUpvote(comment)
                    R.string.live_thread_swipe_action_downvote -> doDownvote(comment)
                    R.string.live_thread_swipe_action_more -> {
                        listener?.let { listener ->
                            (listener as MoreRepliesFragmentListener).let {
                                // The options sheet is shown in the fragment's child fragment
                                // manager under the tag "MoreOptionsFragment".
                                MoreOptionsFragment.newInstance(comment)
                                    .show(it.fragment.childFragmentManager, "MoreOptionsFragment")
                            }
                        }
                    }
                    R.string.live_thread_swipe_action_reply -> {
                        listener?.let { listener ->
                            (listener as MoreRepliesFragmentListener).let {
                                it.fragment.viewModel.onReplySelectedEvent(comment)
                            }
                        }
                    }
                }
            }

            override fun onRepliesButtonClick(comment: LiveComment) {
                listener?.let { l ->
                    l as MoreRepliesFragmentListener
                    // Reopens this same screen focused on the tapped comment while keeping the
                    // threadId from the fragment's args; an IllegalArgumentException from navigate
                    // is printed and swallowed, so the current screen stays as it is.
                    try {
                        MoreRepliesFragmentDirections.actionMoreRepliesFragmentSelf(
                            comment.id, l.fragment.args.threadId
                        ).let { dir ->
                            NavHostFragment.findNavController(l.fragment).navigate(dir)
                        }
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }
                }
            }
        })

        @Suppress("LeakingThis") layoutManager.apply {
            orientation = RecyclerView.VERTICAL
        }.also {
            recyclerView.layoutManager = it
        }

        recyclerView.adapter = adapter

        recyclerView.addOnItemTouchListener(RecyclerSwipeListener(recyclerView))

        swipeRefreshLayout.setOnRefreshListener {
            listener?.let {
                (it as MoreRepliesFragmentListener).fragment.viewModel.onSwipeRefresh()
            }
        }
    }

    /**
     * Toggles the upvote: UP becomes NONE, and NONE or DOWN becomes UP, so upvoting a downvoted
     * comment goes straight to UP; the comment itself is left unchanged here.
     */
    fun doUpvote(comment: LiveComment) {
        val newVoteDirection = if (comment.vote === VoteDirection.UP) {
            VoteDirection.NONE
        } else {
            VoteDirection.UP
        }
        listener?.onVoteSelected(comment, newVoteDirection)
    }

    /**
     * Mirrors doUpvote: DOWN becomes NONE, and any other vote becomes DOWN.
     */
    fun doDownvote(comment: LiveComment) {
        val newVoteDirection = if (comment.vote === VoteDirection.DOWN) {
            VoteDirection.NONE
        } else {
            VoteDirection.DOWN
        }
        listener?.onVoteSelected(comment, newVoteDirection)
    }

    /**
     * Swaps the adapter's list in place, then dispatches the diff, which must have been computed
     * from the old list to these comments or the reported positions won't match.
     */
    fun setComments(comments: List<LiveComment>, diff: DiffUtil.DiffResult) {
        adapter.comments.clear()
        adapter.comments.addAll(comments)
        diff.dispatchUpdatesTo(adapter)
    }

    fun setSwipeRefreshing(isRefreshing: Boolean) {
        // Writes only on a change, so repeating the current state leaves the indicator untouched.
        if (isRefreshing != swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = isRefreshing
        }
    }
}
