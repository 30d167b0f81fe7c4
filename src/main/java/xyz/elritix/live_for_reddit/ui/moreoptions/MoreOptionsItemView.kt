/*
 * A single menu row drawn as a flat card, with no corner radius and no elevation, that fills its
 * parent's width. It inflates an icon and a title into itself. set fills both, and clicks on the
 * whole card are passed to a callback.
 */
package xyz.elritix.live_for_reddit.ui.moreoptions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import xyz.elritix.live_for_reddit.R

class MoreOptionsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val textView: TextView
    private val iconView: ImageView

    init {
        // Defaults to full width and content height.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        radius = 0f
        cardElevation = 0f
        LayoutInflater.from(context).inflate(R.layout.more_options_item_view, this, true)
        textView = findViewById(R.id.menu_title)
        iconView = findViewById(R.id.menu_icon)
    }

    /**
     * icon is a drawable resource id, which ContextCompat resolves against this view's context.
     */
    fun set(icon: Int, text: String) {
        iconView.setImageDrawable(ContextCompat.getDrawable(context, icon))
        textView.text = text
    }

    fun setOnMenuItemClickListener(callback: (View) -> Unit) {
        // The callback gets this card itself, so MoreOptionsMenuView can tell rows apart by view
        // id.
        setOnClickListener { callback(it) }
    }
}
