/*
 * Shows one flat row of the subscription list. The card inflates its layout into itself, and bind
 * copies a Subscription's label, the first character of its subreddit and its key color into the
 * label and the SubscriptionIconView. The bound subscription is kept so that the click listener
 * can report it.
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
import xyz.elritix.live_for_reddit.data.database.entitiies.Subscription

class SubscriptionListItemView : MaterialCardView {
  val defaultColor = ContextCompat.getColor(context, R.color.progress_wheel)

  constructor(context: Context) : super(context, null, 0) {
    layoutParams = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.WRAP_CONTENT
    )
    radius = 0f
    cardElevation = 0f

    setCardBackgroundColor(ContextCompat.getColor(context, R.color.item_background))

    LayoutInflater.from(context).inflate(R.layout.subscription_list_item_view, this, true)
  }

  fun bind(subscription: Subscription) {
    this.subscription = subscription
    val subLabel = findViewById<TextView>(R.id.subscription_label)
    subLabel.text = subscription.label
    // An empty keyColor falls back to defaultColor. A non-empty one must be a string that
    // Color.parseColor accepts, such as "#FF4500", or the call throws.
    val color = if (subscription.keyColor.isNotEmpty()) {
      Color.parseColor(subscription.keyColor)
    } else {
      defaultColor
    }
    findViewById<SubscriptionIconView>(R.id.subscription_icon).setIcon(subscription.subreddit[0], color)
  }

  lateinit var subscription: Subscription

  fun setSubscriptionClickListener(callback: (Subscription) -> Unit) {
    // The lambda reads subscription at click time, not when it is set, so a recycled view reports
    // the item it was last bound to; a click before bind hits the unset lateinit.
    setOnClickListener { callback(subscription) }
  }
}
