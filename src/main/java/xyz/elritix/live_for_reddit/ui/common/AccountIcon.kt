/*
 * A text view whose background is one oval GradientDrawable. setLoggedIn only recolours the oval,
 * and setUsername only changes the text. The icon starts grey, and a new initial fades in over 200
 * ms unless animation is switched off.
 */
package xyz.elritix.live_for_reddit.ui.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import xyz.elritix.live_for_reddit.R

/**
 * Round icon showing the first letter of a username, filled with the primary colour while that user is logged in.
 */
class AccountIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val circle = GradientDrawable().apply { shape = GradientDrawable.OVAL }
    private var shouldAnimate = true

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        background = circle
        setLoggedIn(false)
    }

    fun setUsername(username: String) {
        // "bob" becomes "B"; an empty username gives an empty initial.
        val initial = username.firstOrNull()?.uppercase() ?: ""
        // Returning when the initial is unchanged keeps the fade from replaying when the same user
        // is bound again.
        if (initial == text.toString()) return
        text = initial
        if (shouldAnimate) {
            alpha = 0f
            animate().alpha(1f).setDuration(200).start()
        }
    }

    fun setLoggedIn(loggedIn: Boolean) {
        circle.setColor(if (loggedIn) ContextCompat.getColor(context, R.color.colorPrimary) else Color.GRAY)
    }

    fun setShouldAnimate(shouldAnimate: Boolean) {
        this.shouldAnimate = shouldAnimate
    }

    fun setOnAccountClickListener(callback: (View?) -> Unit) {
        setOnClickListener(callback)
    }
}
