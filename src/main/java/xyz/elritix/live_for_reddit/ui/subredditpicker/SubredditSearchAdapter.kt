/*
 * Lists search results in a RecyclerView through ListAdapter, which diffs each submitted list
 * against the previous one. Each holder wraps one SubredditResultListItemView. That view gets the
 * adapter's click callback once, at creation, and is then rebound for every position it shows.
 */
package xyz.elritix.live_for_reddit.ui.subredditpicker

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class SubredditSearchAdapter(private val onClickListener: (SubredditResult) -> Unit) : ListAdapter<SubredditResult, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SubredditResult>() {
            // Uses full data-class equality, so a change in any field, including the colour,
            // causes a rebind.
            override fun areContentsTheSame(oldItem: SubredditResult, newItem: SubredditResult): Boolean {
                return oldItem == newItem
            }

            // Identity is the subreddit name, so a row whose label changes but whose name stays
            // the same is updated in place rather than removed and inserted.
            override fun areItemsTheSame(oldItem: SubredditResult, newItem: SubredditResult): Boolean {
                return oldItem.subreddit == newItem.subreddit
            }
        }
    }

    class SubredditResultViewHolder(val item: SubredditResultListItemView) : RecyclerView.ViewHolder(item)

    /**
     * The cast holds because onCreateViewHolder creates only this holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SubredditResultViewHolder).item.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SubredditResultViewHolder(SubredditResultListItemView(parent.context).apply { setSubredditClickListener(onClickListener) })
    }
}
