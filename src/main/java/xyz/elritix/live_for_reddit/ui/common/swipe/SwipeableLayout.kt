package xyz.elritix.live_for_reddit.ui.common.swipe

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.common.wrappers.InstantApps
import kotlin.math.abs

/**
 * Wraps a row's content (its child from the layout): swiping the content sideways uncovers, in its colour and with its
 * icon, the action that the swipe's distance reaches; releasing performs that action and the content slides back.
 */
class SwipeableLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

  interface OnPerformSwipeActionListener {
    fun onPerformSwipeAction(action: SwipeAction)
  }

  interface SwipeActionIconProvider {
    /** Shows newAction's icon in imageView; triggeredAction is the action shown before, if any. */
    fun showSwipeActionIcon(imageView: SwipeActionIconView, triggeredAction: SwipeAction?, newAction: SwipeAction)
  }

  var onPerformSwipeActionListener: OnPerformSwipeActionListener? = null
  var isSwipeEnabled = true

  private var swipeActions: SwipeActions? = null
  private var iconProvider: SwipeActionIconProvider? = null
  private val iconView = SwipeActionIconView(context)
  private val iconMargin = InstantApps.dpToPx(16, context).toFloat()
  private val ripple = SwipeTriggerRippleDrawable()
  /** The action that the current swipe reaches, performed on release. */
  private var activeAction: SwipeAction? = null

  init {
    // The icon comes first, so the content added from the layout is drawn over it.
    addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
    foreground = ripple
  }

  fun setSwipeActions(actions: SwipeActions) {
    swipeActions = actions
  }

  fun setSwipeActionIconProvider(provider: SwipeActionIconProvider) {
    iconProvider = provider
  }

  /** Moves the content dx pixels sideways (right is positive) and shows the action that this distance reaches. */
  fun swipe(dx: Float) {
    getChildAt(1)?.translationX = dx
    val holder = if (dx > 0) swipeActions?.leftActions else swipeActions?.rightActions
    val action = if (width == 0) null else holder?.actionAt(abs(dx) / width)
    if (action != null && action != activeAction) iconProvider?.showSwipeActionIcon(iconView, activeAction, action)
    activeAction = action
    setBackgroundColor(if (action == null) Color.TRANSPARENT else ContextCompat.getColor(context, action.colorRes))
    iconView.visibility = if (action == null) INVISIBLE else VISIBLE
    iconView.translationX = if (dx > 0) iconMargin else width - iconView.width - iconMargin
  }

  /** Ends the swipe: the content slides back and the action reached, if any, is performed. */
  fun release() {
    getChildAt(1)?.animate()?.translationX(0f)?.start()
    val action = activeAction ?: return
    activeAction = null
    onPerformSwipeActionListener?.onPerformSwipeAction(action)
  }

  fun playRippleAnimation(action: SwipeAction, type: SwipeTriggerRippleDrawable.RippleType) {
    ripple.play(ContextCompat.getColor(context, action.colorRes), type)
  }
}
