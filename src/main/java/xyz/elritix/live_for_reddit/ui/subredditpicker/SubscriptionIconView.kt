/*
 * Draws a round, single-letter badge: a flat MaterialCardView fills this frame and holds a white,
 * centered TextView whose text auto-sizes to fit. The constructor builds this view tree once,
 * onMeasure reshapes it from the measured width, and setIcon fills in the letter and the card
 * color.
 */
package xyz.elritix.live_for_reddit.ui.subredditpicker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.google.android.material.card.MaterialCardView
import java.util.Locale

class SubscriptionIconView : FrameLayout {
  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(
    context,
    attrs,
    0
  )

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    val mcv = MaterialCardView(context).apply {
      cardElevation = 0f
      radius = 0f
      layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
      isClickable = false
      strokeWidth = 0
    }

    textView = AppCompatTextView(context).apply {
      setTextColor(Color.WHITE)
      gravity = Gravity.CENTER
      includeFontPadding = true
      layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
    // Uniform auto-sizing scales the letter to whatever space is left after the padding set in
    // onMeasure.
    TextViewCompat.setAutoSizeTextTypeWithDefaults(
      textView,
      TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
    )

    mcv.addView(textView)
    backgroundCard = mcv

    addView(mcv)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // Using half the width as the corner radius makes the card a circle when the view is square,
    // e.g. 48px wide gives radius 24.
    backgroundCard.radius = measuredWidth / 2f
    // pad the letter by an eighth of the width on every side
    textView.setPadding(measuredWidth / 8, measuredWidth / 8, measuredWidth / 8, measuredWidth / 8)
  }

  val backgroundCard: MaterialCardView
  val textView: TextView

  fun setIcon(char: Char, backgroundColor: Int) {
    backgroundCard.setCardBackgroundColor(backgroundColor)
    // Locale.US keeps the case mapping the same whatever the device language is.
    textView.text = char.toString().uppercase(Locale.US)
  }
}
