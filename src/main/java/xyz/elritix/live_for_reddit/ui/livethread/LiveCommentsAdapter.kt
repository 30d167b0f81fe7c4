/*
 * RecyclerView adapter for a list of live comments that callers edit directly. Each row is a
 * LiveCommentItemView given this adapter's swipe actions, icon provider and listener when it is
 * created. Binding with payloads refreshes only the fields named in them.
 */
package xyz.elritix.live_for_reddit.ui.livethread

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import xyz.elritix.live_for_reddit.ui.common.swipe.SwipeableLayout
import xyz.elritix.live_for_reddit.ui.common.swipe.ViewHolderWithSwipeActions

class LiveCommentsAdapter(private val listener: LiveCommentItemView.Listener)
  : RecyclerView.Adapter<LiveCommentsAdapter.ViewHolder>() {

  /**
   * Public and mutable, so callers can edit it in place. Nothing here notifies the RecyclerView of
   * those edits, so the caller must call the notify methods after each change.
   */
  val comments = mutableListOf<LiveComment>()
  /**
   * A single provider instance is shared by every row this adapter creates, and so is the icon
   * provider below.
   */
  private val swipeActionProvider = CommentSwipeActionProvider()
  private val swipeIconProvider = CommentActionIconProvider()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val item = LiveCommentItemView(parent.context).apply {
      setSwipeActions(swipeActionProvider.swipeActions)
      setSwipeIconProvider(swipeIconProvider)
      this.listener = this@LiveCommentsAdapter.listener
    }
    return ViewHolder(item)
  }

  override fun getItemCount(): Int {
    return comments.size
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.item.bind(comments[position])
  }

  /**
   * Each payload is cast to a List of LiveCommentsDiffer.Payload, and flatMap merges them. For
   * example, [[SCORE], [BODY, AGE]] becomes [SCORE, BODY, AGE]. An empty payload list falls back
   * to a full bind.
   */
  override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position)
    } else {
      // update only specific fields
      holder.item.bind(comments[position], payloads.flatMap { it as List<LiveCommentsDiffer.Payload> })
    }
  }

  /**
   * Exposes the row's swipe layout through ViewHolderWithSwipeActions so swipe handling can reach
   * it from the holder.
   */
  class ViewHolder(
    val item: LiveCommentItemView
  ) : RecyclerView.ViewHolder(item), ViewHolderWithSwipeActions {
    override fun getSwipeLayout(): SwipeableLayout {
      return item.swipeLayout
    }
  }
}
