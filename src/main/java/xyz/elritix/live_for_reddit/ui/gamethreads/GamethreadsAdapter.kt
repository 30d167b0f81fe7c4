/*
 * Feeds a list of Gamethread to a RecyclerView through ListAdapter, using DIFF_CALLBACK to find
 * changes. Each row is a GamethreadListItemView that gets the click callback once, when created,
 * and is then rebound to other items.
 */
package xyz.elritix.live_for_reddit.ui.gamethreads

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class GamethreadsAdapter(private val onClickEvent: (Gamethread) -> Unit) :
  ListAdapter<Gamethread, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

  /**
   * Every holder comes from onCreateViewHolder, which only returns ViewHolder.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as ViewHolder).item.bind(getItem(position))
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    // The listener is attached once per view, not on every bind.
    val listItemView = GamethreadListItemView(parent.context).also {
      it.setClickListener(onClickEvent)
    }
    return ViewHolder(listItemView)
  }

  class ViewHolder(val item: GamethreadListItemView) : RecyclerView.ViewHolder(item)

  companion object {
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Gamethread>() {
      override fun areItemsTheSame(
        oldItem: Gamethread,
        newItem: Gamethread
      ): Boolean {
        return oldItem.threadId == newItem.threadId
      }

      override fun areContentsTheSame(
        oldItem: Gamethread,
        newItem: Gamethread
      ): Boolean {
        // Only numComments and age are compared. A change in title, subreddit or iconUrl alone
        // does not cause a rebind. For example, the same threadId with numComments going from 10
        // to 12 does cause a rebind.
        return oldItem.numComments == newItem.numComments &&
            oldItem.age == newItem.age
      }
    }
  }
}
