/*
 * Shows one SubredditResult as a flat, full-width card with a label and a lettered icon. bind
 * fills the inflated layout and stores the result. The click listener reads that stored result
 * when the card is tapped, so bind must run before any click.
 */
package xyz.elritix.live_for_reddit.ui.subredditpicker

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import xyz.elritix.live_for_reddit.R

class SubredditResultListItemView(context: Context) : MaterialCardView(context, null, 0) {
    /**
     * Declared lateinit, so a click before the first bind throws, because the listener reads this
     * field.
     */
    private lateinit var subreddit: SubredditResult
    private val defaultColor = ContextCompat.getColor(context, R.color.progress_wheel)

    init {
        layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT)
        // Zero radius and elevation make rows sit edge to edge like plain list items.
        radius = 0f
        cardElevation = 0f
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.item_background))

        // With attachToRoot set to true, the layout's views go directly under this card, where
        // bind finds them by id.
        LayoutInflater.from(context).inflate(R.layout.view_subreddit_result_list_item, this, true)
    }

    fun bind(subreddit: SubredditResult) {
        this.subreddit = subreddit

        val titleView = findViewById<TextView>(R.id.subscription_label)
        titleView.text = subreddit.label

        // An empty colour, as in the "Go to" row, falls back to the progress_wheel colour. Any
        // other value must be a string Color.parseColor accepts.
        val keyColor = if (subreddit.keyColor.isNotEmpty()) Color.parseColor(subreddit.keyColor) else defaultColor
        val iconView = findViewById<SubscriptionIconView>(R.id.subscription_icon)
        // Uses the label's first character, so "Go to /r/pics" shows "G". The label must be
        // non-empty.
        iconView.setIcon(subreddit.label[0], keyColor)
    }

    fun setSubredditClickListener(callback: (SubredditResult) -> Unit) {
        // Set once per view and reads subreddit at click time, so a recycled view reports whatever
        // it was last bound to.
        setOnClickListener {
            callback(subreddit)
        }
    }
}
