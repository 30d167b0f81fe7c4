/*
 * Builds a flat, full-width card from the list_item_post layout and fills it from a Submission
 * each time bind is called. The constructor inflates the layout once and caches its child views,
 * and bind stores the submission and writes the thumbnail, title, subreddit, age (via
 * contributionAge) and comment count. The click listener reads the stored submission when tapped,
 * so bind must run before any click, or the lateinit field throws.
 */
package xyz.elritix.live_for_reddit.ui.subreddits

import com.google.android.gms.common.wrappers.contributionAge
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.squareup.picasso.Picasso
import net.zenvora.jraw.models.Submission
import xyz.elritix.live_for_reddit.R

/**
 * Card showing a single submission: thumbnail, title, subreddit, age and comment count.
 */
class SubmissionListItemView(context: Context) : MaterialCardView(context, null, 0) {

  private val subredditIcon: ImageView
  private val titleView: TextView
  private val subredditNameView: TextView
  private val ageView: TextView
  private val numCommentsView: TextView

  /**
   * Read at click time, so a recycled card reports whichever submission it currently shows.
   */
  private lateinit var submission: Submission

  init {
    layoutParams = FrameLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT)

    radius = 0f
    cardElevation = 0f

    // attachToRoot is true, so the inflated children go straight into this card and the
    // findViewById calls below can find them.
    LayoutInflater.from(context).inflate(R.layout.list_item_post, this, true)

    subredditIcon = findViewById(R.id.submission_subreddit_icon)
    titleView = findViewById(R.id.submission_title)
    subredditNameView = findViewById(R.id.subreddit_name)
    ageView = findViewById(R.id.submission_age)
    numCommentsView = findViewById(R.id.submission_comment_count)
  }

  fun bind(submission: Submission) {
    this.submission = submission

    val thumbnail = submission.thumbnail
    // Only link posts with a non-empty thumbnail show an image; a null or empty thumbnail, or a
    // self post, hides the view.
    if (thumbnail?.isNotEmpty() == true && !submission.isSelfPost) {
      subredditIcon.visibility = VISIBLE
      Picasso.get()
        .load(submission.thumbnail)
        .error(R.drawable.ic_broken_image_24)
        .into(subredditIcon)
    } else {
      // Must be set explicitly because a recycled card may still be visible from an earlier link
      // post.
      subredditIcon.visibility = GONE
    }

    titleView.text = submission.title
    subredditNameView.text = submission.subreddit
    ageView.text = contributionAge(submission.created)
    numCommentsView.text = "${submission.commentCount} cmt"
  }

  /**
   * The lambda captures this view rather than a submission, so it needs setting only once per
   * view.
   */
  fun setClickListener(callback: (submission: Submission) -> Unit) {
    this.setOnClickListener {
      callback(submission)
    }
  }
}
