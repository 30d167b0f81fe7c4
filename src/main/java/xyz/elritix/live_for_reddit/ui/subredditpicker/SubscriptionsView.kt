/*
 * Wraps a vertical RecyclerView and a SubscriptionsAdapter, both built in the constructor, behind
 * a small API. setSubscriptions hands a list to the adapter, and a row click is passed on to
 * listener as the subreddit name.
 */
package xyz.elritix.live_for_reddit.ui.subredditpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import xyz.elritix.live_for_reddit.data.database.entitiies.Subscription

class SubscriptionsView : FrameLayout {
  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    val recyclerView = RecyclerView(context).apply {
      layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
    this.recyclerView = recyclerView
    // listener is looked up on each click, so it can be set or replaced after construction; while
    // it is null, clicks do nothing.
    val adapter = SubscriptionsAdapter(onClickListener = { subscription: Subscription ->
      listener?.onSubredditSelected(subscription.subreddit)
    })
    this.adapter = adapter
    recyclerView.apply {
      layoutManager = LinearLayoutManager(context)
      this.adapter = adapter
    }
    addView(recyclerView)
  }

  fun setSubscriptions(subs: List<Subscription>) {
    // submitList diffs the new list against the current one before updating rows, so passing the
    // same list instance again does not refresh them.
    adapter.submitList(subs)
  }

  var listener: Listener? = null

  interface Listener {
    fun onSubredditSelected(subreddit: String)
  }

  val recyclerView: RecyclerView
  val adapter: SubscriptionsAdapter
}
