/*
 * Shows one Gamethread as a flat card that inflates its own row layout. bind fills the views and
 * keeps the item. The click listener reads that kept item at tap time, so a recycled row reports
 * the thread it currently shows.
 */
package xyz.elritix.live_for_reddit.ui.gamethreads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.card.MaterialCardView
import com.squareup.picasso.Picasso

import xyz.elritix.live_for_reddit.R

class GamethreadListItemView(context: Context) : MaterialCardView(context, null, 0) {

  val subredditIcon: ImageView
  val titleView: TextView
  val subredditNameView: TextView
  val ageView: TextView
  val numCommentsView: TextView

  /**
   * Set by bind; a click before the first bind throws, since the property is lateinit.
   */
  lateinit var gamethread: Gamethread

  init {
    // Set in code because the view is built without an XML parent: it fills the width and wraps
    // its height.
    layoutParams = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.WRAP_CONTENT
    )
    // Zero radius and elevation make the card look like a plain list row.
    radius = 0f
    cardElevation = 0f
    LayoutInflater.from(context).inflate(R.layout.gamethread_list_item, this, true)

    subredditIcon = findViewById(R.id.submission_subreddit_icon)
    titleView = findViewById(R.id.submission_title)
    subredditNameView = findViewById(R.id.subreddit_name)
    ageView = findViewById(R.id.submission_age)
    numCommentsView = findViewById(R.id.submission_comment_count)
  }

  fun bind(gamethread: Gamethread) {
    this.gamethread = gamethread

    // Visibility is set in both branches because rows are reused. A row that hid its icon must
    // show it again when bound to a thread that has one. An empty URL hides the icon instead of
    // loading it.
    if (gamethread.iconUrl.isEmpty()) {
      subredditIcon.visibility = View.GONE
    } else {
      subredditIcon.visibility = View.VISIBLE
      Picasso.get().load(gamethread.iconUrl).into(subredditIcon, null)
    }
    titleView.text = gamethread.title
    subredditNameView.text = gamethread.subreddit
    ageView.text = gamethread.age
    numCommentsView.text = "${gamethread.numComments} cmt"
  }

  /**
   * The callback gets the thread bound at tap time, not the one bound when the listener was set.
   */
  fun setClickListener(callback: (Gamethread) -> Unit) {
    setOnClickListener {
      callback.invoke(gamethread)
    }
  }
}
