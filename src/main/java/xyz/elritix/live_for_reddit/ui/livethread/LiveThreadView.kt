package xyz.elritix.live_for_reddit.ui.livethread

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.findFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.zenvora.jraw.models.VoteDirection
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.data.User
import xyz.elritix.live_for_reddit.ui.common.swipe.RecyclerSwipeListener
import xyz.elritix.live_for_reddit.ui.common.swipe.SwipeAction
import xyz.elritix.live_for_reddit.ui.moreoptions.MoreOptionsFragment
import xyz.elritix.live_for_reddit.utils.RedditUtils

/**
 * The live thread below its toolbar: the comments with their swipe actions, and the quick reply bar of a signed-in
 * user. Votes go to the listener; replies, more options, further replies, links and quick replies go to the
 * LiveThreadFragment that shows this view, and its view model.
 */
class LiveThreadView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

  interface Listener {
    fun onVoteSelected(comment: LiveComment, direction: VoteDirection)
  }

  private var listener: Listener? = null
  private var comments = listOf<LiveComment>()
  private val layoutManager = LinearLayoutManager(context)
  private val recyclerView = RecyclerView(context)
  private val quickReplyBar = QuickReplyBar(context)
  private val fragment get() = findFragment<LiveThreadFragment>()

  private val adapter = LiveCommentsDiffAdapter(object : LiveCommentItemView.Listener {
    override fun onUrlClick(url: String) {
      fragment.openUrl(RedditUtils.prefixedUrl(url))
    }

    override fun onSwipeAction(action: SwipeAction, comment: LiveComment) {
      when (action.labelRes) {
        R.string.live_thread_swipe_action_upvote -> vote(comment, VoteDirection.UP)
        R.string.live_thread_swipe_action_downvote -> vote(comment, VoteDirection.DOWN)
        R.string.live_thread_swipe_action_reply -> fragment.viewModel.onReplyToCommentEvent(comment)
        R.string.live_thread_swipe_action_more ->
          MoreOptionsFragment.newInstance(comment).show(fragment.childFragmentManager, "MoreOptionsFragment")
      }
    }

    override fun onRepliesButtonClick(comment: LiveComment) {
      // As in MoreRepliesView: a tap after leaving this screen has no such action, and is only printed.
      try {
        fragment.findNavController().navigate(LiveThreadFragmentDirections.actionLiveThreadFragmentToMoreRepliesFragment(
          comment.id, comment.subject.submissionFullName.removePrefix("t3_")))
      } catch (e: IllegalArgumentException) {
        e.printStackTrace()
      }
    }
  })

  init {
    orientation = VERTICAL
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = adapter
    recyclerView.addOnItemTouchListener(RecyclerSwipeListener(recyclerView))
    addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    addView(quickReplyBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    quickReplyBar.setOnSendButtonClickListener { fragment.viewModel.onQuickReply(it) }
  }

  /** Repeating the vote already cast undoes it. */
  private fun vote(comment: LiveComment, direction: VoteDirection) {
    listener?.onVoteSelected(comment, if (comment.vote == direction) VoteDirection.NONE else direction)
  }

  fun setListener(listener: Listener) {
    this.listener = listener
  }

  fun setCurrentUser(user: User) {
    quickReplyBar.currentUser = user
  }

  fun setMessageSending(sending: Boolean) {
    quickReplyBar.sending = sending
  }

  fun clearQuickReplyBar() {
    quickReplyBar.clearField()
  }

  /** Shows the comments as a change from those shown; the first list, or one that comes while the top is in view, shows from the top. */
  fun setComments(comments: List<LiveComment>, firstRun: Boolean) {
    val atTop = layoutManager.findFirstVisibleItemPosition() <= 0
    adapter.accept(comments, DiffUtil.calculateDiff(LiveCommentsDiffer(this.comments, comments)))
    this.comments = comments
    if (firstRun || atTop) recyclerView.scrollToPosition(0)
  }
}
