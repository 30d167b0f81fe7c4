/*
 * Displays one viewed thread as a card row. It reuses the submission list item layout but hides
 * the subreddit icon, the second separator and the comment count, and shows the title, subreddit
 * and an age text. bind stores the thread that the click handler reports, so a row must be bound
 * before it can be clicked.
 */
package xyz.elritix.live_for_reddit.ui.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.common.wrappers.InstantApps
import com.google.android.material.card.MaterialCardView
import java.util.Date
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.data.database.entitiies.ViewedThread
import xyz.elritix.live_for_reddit.ui.common.TextSeparator

class HistoryListItemView(context: Context) : MaterialCardView(context, null, 0) {
    private lateinit var thread: ViewedThread
    var listener: Listener? = null

    init {
        // Full width, with height wrapping the content; zero radius and elevation make the card
        // render as a flat list row.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        radius = 0f
        cardElevation = 0f
        LayoutInflater.from(context).inflate(R.layout.view_submission_list_item, this, true)
        // Subreddit icon and comment count are not shown for history entries
        findViewById<ImageView>(R.id.submission_subreddit_icon).visibility = View.GONE
        findViewById<TextSeparator>(R.id.separator2).visibility = View.GONE
        findViewById<TextView>(R.id.submission_comment_count).visibility = View.GONE
        setOnClickListener {
            // thread is set only by bind, so a click before the first bind throws
            // UninitializedPropertyAccessException.
            listener?.onSelect(thread)
        }
    }

    fun bind(thread: ViewedThread) {
        // Kept so a click reports the thread bound most recently, which matters when a row is
        // reused for another item.
        this.thread = thread
        findViewById<TextView>(R.id.submission_title).text = thread.title
        findViewById<TextView>(R.id.subreddit_name).text = thread.subreddit
        // lastVisited is read as milliseconds since the epoch, because that is what the Date
        // constructor expects.
        findViewById<TextView>(R.id.submission_age).text = InstantApps.contributionAge(Date(thread.lastVisited))
    }

    interface Listener {
        fun onSelect(thread: ViewedThread)
        fun onRemove(thread: ViewedThread)
    }
}
