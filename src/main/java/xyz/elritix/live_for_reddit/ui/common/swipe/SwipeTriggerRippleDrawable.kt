package xyz.elritix.live_for_reddit.ui.common.swipe

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * The ripple a row plays over itself when a swipe action is performed: a circle of the action's colour that grows
 * from the centre (REGISTER) or shrinks back into it (UNDO, an action that undoes the one before), fading out.
 */
class SwipeTriggerRippleDrawable : Drawable() {
  enum class RippleType { REGISTER, UNDO }

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { alpha = 0 }
  private var radiusFraction = 0f
  private var animator: ValueAnimator? = null

  fun play(color: Int, type: RippleType) {
    animator?.cancel()
    paint.color = color
    val (from, to) = if (type == RippleType.REGISTER) 0f to 1f else 1f to 0f
    animator = ValueAnimator.ofFloat(from, to).setDuration(400).apply {
      addUpdateListener {
        radiusFraction = it.animatedValue as Float
        paint.alpha = ((1 - it.animatedFraction) * 96).toInt()
        invalidateSelf()
      }
      start()
    }
  }

  override fun draw(canvas: Canvas) {
    if (paint.alpha == 0) return
    val radius = maxOf(bounds.width(), bounds.height()) * radiusFraction
    canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint)
  }

  override fun setAlpha(alpha: Int) {}

  override fun setColorFilter(colorFilter: ColorFilter?) {
    paint.colorFilter = colorFilter
  }

  override fun getOpacity() = PixelFormat.TRANSLUCENT
}
