/*
 * Renders one live-thread comment as a swipeable list row and forwards its interactions to a
 * Listener. The constructor inflates the layout, caches the child views and wires link clicks, the
 * replies button and swipe callbacks; bind then copies a LiveComment into those views, either
 * fully or, with payloads from LiveCommentsDiffer, only the changed parts. Because comment is
 * lateinit, bind must run before a replies click or swipe action reaches this view. Swipe actions
 * and their icon provider are supplied through setSwipeActions and setSwipeIconProvider.
 */
package xyz.elritix.live_for_reddit.ui.livethread

import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.gms.common.wrappers.InstantApps

import me.saket.bettermovementmethod.BetterLinkMovementMethod

import net.zenvora.jraw.models.VoteDirection

import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.ui.common.CommentIndentView
import xyz.elritix.live_for_reddit.ui.common.swipe.SwipeAction
import xyz.elritix.live_for_reddit.ui.common.swipe.SwipeActions
import xyz.elritix.live_for_reddit.ui.common.swipe.SwipeTriggerRippleDrawable
import xyz.elritix.live_for_reddit.ui.common.swipe.SwipeableLayout
import xyz.elritix.live_for_reddit.ui.livethread.LiveCommentsDiffer.Payload

class LiveCommentItemView(context: Context) : FrameLayout(context, null, 0), SwipeableLayout.OnPerformSwipeActionListener {

  interface Listener {
    fun onSwipeAction(action: SwipeAction, comment: LiveComment)
    fun onUrlClick(url: String)
    fun onRepliesButtonClick(comment: LiveComment)
  }

  val swipeLayout: SwipeableLayout
  private val usernameView: TextView
  private val scoreView: TextView
  private val flairView: TextView
  private val ageView: TextView
  private val commentBodyView: TextView
  private val viewRepliesButton: Button
  private val indentView: CommentIndentView
  /**
   * Colours are resolved once per view: score colours by vote direction, and username colours for
   * the author highlight.
   */
  private val upvoteColor: Int = ContextCompat.getColor(context, R.color.live_thread_upvote_text_color)
  private val downvoteColor: Int = ContextCompat.getColor(context, R.color.live_thread_downvote_text_color)
  private val defaultColor: Int = ContextCompat.getColor(context, R.color.live_thread_default_text_color)
  private val highlightColor: Int = ContextCompat.getColor(context, R.color.material_green_A700)
  /**
   * Set by every bind and read by the click and swipe callbacks, which report whichever comment
   * was bound last.
   */
  private lateinit var comment: LiveComment
  var listener: Listener? = null

  init {
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    // The inflated layout is attached to this view, so the findViewById calls below search it.
    LayoutInflater.from(context).inflate(R.layout.live_comment_item_view_layout, this, true)

    swipeLayout = findViewById(R.id.swipe_layout)
    usernameView = findViewById(R.id.username)
    scoreView = findViewById(R.id.score)
    flairView = findViewById(R.id.flair_text)
    ageView = findViewById(R.id.age)
    commentBodyView = findViewById(R.id.body_text)
    viewRepliesButton = findViewById(R.id.view_replies_button)
    indentView = findViewById(R.id.indent)

    commentBodyView.movementMethod = BetterLinkMovementMethod.newInstance().also {
      it.setOnLinkClickListener(object : BetterLinkMovementMethod.OnLinkClickListener {
        override fun onClick(textView: TextView, url: String): Boolean {
          listener?.onUrlClick(url)
          // Returning true marks the link click as handled by the listener.
          return true
        }
      })
    }
    swipeLayout.onPerformSwipeActionListener = this
    viewRepliesButton.setOnClickListener {
      // Reads the comment field at click time, so a rebound view reports its current comment.
      this.listener?.onRepliesButtonClick(comment)
    }

  }

  fun bind(comment: LiveComment) {
    this.comment = comment
    // Archived comments cannot be swiped, so no vote or reply can start from them by swipe.
    swipeLayout.isSwipeEnabled = !comment.isArchived
    indentView.depth = comment.depth
    setAuthor(comment.author)
    setAuthorHighlight(comment.isAuthor)
    setScore(comment.score)
    setVoteColor(comment.vote)
    setBodyText(comment.body)
    setFlair(comment.flair)
    setAge(comment.isEdited, comment.age)
    setViewRepliesButton(comment.hasMoreChildren)
  }

  /**
   * No payload covers isArchived or depth, so swipe enabling and indent are left as they were;
   * changes to those need the full bind.
   */
  fun bind(comment: LiveComment, payloads: List<Payload>) {
    this.comment = comment

    payloads.forEach {
      when (it) {
        Payload.SCORE -> setScore(comment.score)
        Payload.VOTE -> setVoteColor(comment.vote)
        Payload.HAS_CHILDREN -> setViewRepliesButton(comment.hasMoreChildren)
        Payload.BODY -> setBodyText(comment.body)
        Payload.AGE -> setAge(comment.isEdited, comment.age)
        Payload.IS_AUTHOR -> setAuthorHighlight(comment.isAuthor)
        Payload.AUTHOR -> setAuthor(comment.author)
        Payload.FLAIR -> setFlair(comment.flair)
        else -> {
        }
      }
    }
  }


  fun setAge(isEdited: Boolean, age: String) {
    // An edited comment gets an asterisk, e.g. age "5m" shows as "5m*".
    ageView.text = if (isEdited) "$age*" else age
  }

  private fun setAuthor(author: String) {
    usernameView.text = author
  }

  private fun setAuthorHighlight(isAuthor: Boolean) {
    if (isAuthor) {
      usernameView.setTextColor(this.highlightColor)
    } else {
      usernameView.setTextColor(this.defaultColor)
    }
  }

  private fun setBodyText(body: Spannable) {
    commentBodyView.text = body
  }

  private fun setFlair(flair: String?) {
    // A null or empty flair hides the view with GONE, so it takes no space in the row.
    if (flair == null || flair.isEmpty()) {
      flairView.visibility = GONE
    } else {
      flairView.visibility = VISIBLE
      flairView.text = comment.flair
    }
  }

  private fun setScore(score: Int) {
    scoreView.text = InstantApps.asPoints(score)
  }

  private fun setViewRepliesButton(hasMoreChildren: Boolean) {
    viewRepliesButton.visibility = if (hasMoreChildren) VISIBLE else GONE
  }

  private fun setVoteColor(vote: VoteDirection) {
    val foreground = when (vote) {
      VoteDirection.UP -> upvoteColor
      VoteDirection.DOWN -> downvoteColor
      VoteDirection.NONE -> defaultColor
    }
    scoreView.setTextColor(foreground)
  }

  fun setSwipeActions(actions: SwipeActions) {
    swipeLayout.setSwipeActions(actions)
  }

  fun setSwipeIconProvider(iconProvider: SwipeableLayout.SwipeActionIconProvider) {
    swipeLayout.setSwipeActionIconProvider(iconProvider)
  }

  override fun onPerformSwipeAction(action: SwipeAction) {
    // The listener is called first; the ripple type is then chosen from comment.vote together with
    // the action's label.
    listener?.onSwipeAction(action, comment)

    // Repeating the vote already cast undoes it
    val rippleAnimationType =
        if (comment.vote == VoteDirection.UP && action.labelRes == R.string.live_thread_swipe_action_upvote) {
          SwipeTriggerRippleDrawable.RippleType.UNDO
        } else if (comment.vote == VoteDirection.DOWN && action.labelRes == R.string.live_thread_swipe_action_downvote) {
          SwipeTriggerRippleDrawable.RippleType.UNDO
        } else {
          SwipeTriggerRippleDrawable.RippleType.REGISTER
        }
    // For example, a bound vote of UP with the upvote action plays UNDO, while the downvote action
    // on that comment plays REGISTER.
    swipeLayout.playRippleAnimation(action, rippleAnimationType)
  }
}
