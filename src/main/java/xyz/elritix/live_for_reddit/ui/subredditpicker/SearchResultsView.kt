/*
 * Shows subreddit search results in a RecyclerView that fills this frame. setResults passes the
 * list to the adapter's submitList, and a tap on a row hands that result's subreddit to whichever
 * listener is set at the moment of the tap, so a tap before setListener is dropped.
 */
package xyz.elritix.live_for_reddit.ui.subredditpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The list of subreddits found by a search; a tap reports the row's subreddit to the listener.
 */
class SearchResultsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  interface Listener {
    fun onSubredditSelected(subreddit: String)
  }

  private var listener: Listener? = null
  private val adapter = SubredditSearchAdapter { result -> listener?.onSubredditSelected(result.subreddit) }

  init {
    addView(RecyclerView(context).apply {
      layoutManager = LinearLayoutManager(context)
      // The qualified reference is needed: inside apply, a bare adapter would name the
      // RecyclerView's own property.
      adapter = this@SearchResultsView.adapter
    }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
  }

  fun setListener(listener: Listener) {
    this.listener = listener
  }

  fun setResults(results: List<SubredditResult>) {
    adapter.submitList(results)
  }
}
