package xyz.elritix.live_for_reddit.ui.common.swipe

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Lets the rows of a list swipe: a drag that starts on a row whose view holder has swipe actions and goes more
 * sideways than up or down is taken from the list and moves the row's SwipeableLayout; lifting the finger releases it.
 */
class RecyclerSwipeListener(recyclerView: RecyclerView) : RecyclerView.SimpleOnItemTouchListener() {
  private val touchSlop = ViewConfiguration.get(recyclerView.context).scaledTouchSlop
  private var downX = 0f
  private var downY = 0f
  /** The row under the finger, while it can swipe. */
  private var row: SwipeableLayout? = null
  private var swiping = false

  override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
    when (e.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        downX = e.x
        downY = e.y
        swiping = false
        row = rv.findChildViewUnder(e.x, e.y)
          ?.let { (rv.getChildViewHolder(it) as? ViewHolderWithSwipeActions)?.getSwipeLayout() }
          ?.takeIf { it.isSwipeEnabled }
      }
      MotionEvent.ACTION_MOVE -> {
        val dx = e.x - downX
        if (!swiping && row != null && abs(dx) > touchSlop && abs(dx) > abs(e.y - downY)) {
          swiping = true
          rv.parent?.requestDisallowInterceptTouchEvent(true)
          row?.swipe(dx)
        }
      }
    }
    return swiping
  }

  override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    val row = row ?: return
    when (e.actionMasked) {
      MotionEvent.ACTION_MOVE -> row.swipe(e.x - downX)
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        row.swipe(if (e.actionMasked == MotionEvent.ACTION_UP) e.x - downX else 0f)
        row.release()
        this.row = null
        swiping = false
      }
    }
  }
}
