/*
 * Shows viewed threads as a RecyclerView list, with each row a HistoryListItemView bound to one
 * ViewedThread. Taps on a row go to onSelect. Lists are submitted through ListAdapter, where
 * DIFF_CALLBACK matches entries by threadId and rebinds a row when its visit time, subreddit or
 * title changes.
 */
package xyz.elritix.live_for_reddit.ui.history

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import xyz.elritix.live_for_reddit.data.database.entitiies.ViewedThread

class HistoryAdapter(val onSelect: (ViewedThread) -> Unit, onRemove: (ViewedThread) -> Unit) :
    ListAdapter<ViewedThread, RecyclerView.ViewHolder>(DIFF_CALLBACK) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item = HistoryListItemView(parent.context).apply {
            // One listener is created per view holder and reused as rows are recycled and rebound.
            listener = object : HistoryListItemView.Listener {
                override fun onSelect(thread: ViewedThread) {
                    this@HistoryAdapter.onSelect(thread)
                }

                override fun onRemove(thread: ViewedThread) {
                    // removal is not handled by this adapter
                }

            }
        }
        return HistoryViewHolder(item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns HistoryViewHolder.
        holder as HistoryViewHolder
        holder.item.bind(getItem(position))
    }


    class HistoryViewHolder(val item: HistoryListItemView) : RecyclerView.ViewHolder(item)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ViewedThread>() {
            override fun areItemsTheSame(
                oldItem: ViewedThread,
                newItem: ViewedThread,
            ): Boolean {
                // Entries with the same threadId count as the same row, so a revisited thread
                // moves or updates instead of being removed and inserted.
                return oldItem.threadId == newItem.threadId
            }

            override fun areContentsTheSame(
                oldItem: ViewedThread,
                newItem: ViewedThread,
            ): Boolean {
                // For example, the same threadId with a newer lastVisited is the same item with
                // changed contents, so only that row is rebound.
                return oldItem.lastVisited == newItem.lastVisited &&
                    oldItem.subreddit == newItem.subreddit &&
                    oldItem.title == newItem.title
            }
        }
    }
}
