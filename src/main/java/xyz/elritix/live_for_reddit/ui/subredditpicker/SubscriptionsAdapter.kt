/*
 * Feeds a list of Subscription rows to a RecyclerView, and ListAdapter diffs each submitted list
 * with DIFF_CALLBACK. Each created row gets the shared click callback once, and binding only
 * changes the data that row shows.
 */
package xyz.elritix.live_for_reddit.ui.subredditpicker

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import xyz.elritix.live_for_reddit.data.database.entitiies.Subscription

class SubscriptionsAdapter(
  val onClickListener: (Subscription) -> Unit
) : ListAdapter<Subscription, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

  companion object {
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Subscription>() {
      override fun areItemsTheSame(
        oldItem: Subscription,
        newItem: Subscription
      ): Boolean {
        // A row keeps its identity across lists only when both subreddit and username match, so
        // the same subreddit under two usernames counts as two items.
        return oldItem.subreddit == newItem.subreddit &&
          oldItem.username == newItem.username
      }

      override fun areContentsTheSame(
        oldItem: Subscription,
        newItem: Subscription
      ): Boolean {
        // Relies on Subscription's equals to decide whether a matched row must be bound again.
        return oldItem == newItem
      }
    }
  }

  class SubscriptionViewHolder(val item: SubscriptionListItemView) :
        RecyclerView.ViewHolder(item)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = SubscriptionListItemView(parent.context)
    view.setSubscriptionClickListener(onClickListener)
    return SubscriptionViewHolder(view)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // onCreateViewHolder only ever returns a SubscriptionViewHolder, so this cast holds.
    holder as SubscriptionViewHolder
    val subscription = getItem(position)
    holder.item.bind(subscription)
  }
}
