/*
 * RecyclerView adapter whose comment list is replaced as a whole rather than edited in place.
 * accept takes a new snapshot together with a DiffUtil result computed against the current one. It
 * then dispatches insert, remove, move and change notifications. Change notifications carry
 * LiveCommentsDiffer payloads, so rows that were already shown only refresh the changed fields.
 * Row creation and binding otherwise match LiveCommentsAdapter.
 */
package xyz.elritix.live_for_reddit.ui.livethread

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import xyz.elritix.live_for_reddit.ui.common.swipe.SwipeableLayout
import xyz.elritix.live_for_reddit.ui.common.swipe.ViewHolderWithSwipeActions

class LiveCommentsDiffAdapter(private val listener: LiveCommentItemView.Listener)
  : RecyclerView.Adapter<LiveCommentsDiffAdapter.ViewHolder>() {

  /**
   * Private and replaced only by accept, so the list always matches the last diff that was
   * dispatched.
   */
  private var comments = listOf<LiveComment>()
  private val swipeActionProvider = CommentSwipeActionProvider()
  private val swipeIconProvider = CommentActionIconProvider()

  /**
   * The diff must have been computed from the current list to the given list, or the dispatched
   * positions will not match. The list is copied and stored before dispatching, so item counts and
   * binds that follow see the new snapshot. Later changes to the caller's list do not reach the
   * adapter.
   */
  fun accept(comments: List<LiveComment>, diff: DiffUtil.DiffResult) {
    this.comments = comments.toMutableList()
    diff.dispatchUpdatesTo(this)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val item = LiveCommentItemView(parent.context).apply {
      setSwipeActions(swipeActionProvider.swipeActions)
      setSwipeIconProvider(swipeIconProvider)
      this.listener = this@LiveCommentsDiffAdapter.listener
    }
    return ViewHolder(item)
  }

  override fun getItemCount(): Int {
    return comments.size
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.item.bind(comments[position])
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
    // With no payloads the row is fully rebound; otherwise only the fields named in the payloads
    // are refreshed.
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position)
    } else {
      // update only specific fields
      holder.item.bind(comments[position], payloads.flatMap { it as List<LiveCommentsDiffer.Payload> })
    }
  }

  /**
   * Gives swipe handling access to the row's swipe layout.
   */
  class ViewHolder(
    val item: LiveCommentItemView
  ) : RecyclerView.ViewHolder(item), ViewHolderWithSwipeActions {
    override fun getSwipeLayout(): SwipeableLayout {
      return item.swipeLayout
    }
  }
}
