/*
 * ViewAnimator that plays appear and disappear animations when switching, with show selecting a
 * child by view rather than index.
 */
package xyz.elritix.live_for_reddit.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ViewAnimator
import xyz.elritix.live_for_reddit.R

/**
 * Animated switcher showing one child view at a time.
 */
class PageContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewAnimator(context, attrs) {

    init {
        setInAnimation(context, R.anim.appear)
        setOutAnimation(context, R.anim.disappear)
    }

    fun show(view: View) {
        val index = indexOfChild(view)
        // Skips reassigning displayedChild when the view already shows, so no transition replays.
        if (displayedChild != index) {
            displayedChild = index
        }
    }
}
