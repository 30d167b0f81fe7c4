/*
 * Horizontal strip marking comment nesting: depth sets a left indent and a bar that darkens with
 * depth. Its setter re-runs both steps; init runs them for the starting depth of 1.
 */
package xyz.elritix.live_for_reddit.ui.common

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.gms.common.wrappers.InstantApps
import com.google.android.material.card.MaterialCardView
import xyz.elritix.live_for_reddit.R

class CommentIndentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var depth: Int = 1
        set(depth) {
            field = depth
            updateColorBar()
            setPadding((this.depth - 1) * indentStep, 0, 0, 0)
        }

    private val colorBar: MaterialCardView
    /**
     * Must stay above init, since property initializers run in order and init reads it; the depth
     * default of 1 bypasses its setter, which is why init repeats the padding and colour steps.
     */
    private val indentStep = InstantApps.dpToPx(16, context)

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        LayoutInflater.from(context).inflate(R.layout.comment_indent_view, this, true)
        colorBar = findViewById(R.id.color_bar)
        setPadding((depth - 1) * indentStep, 0, 0, 0)
        updateColorBar()
    }

    private fun updateColorBar() {
        if (depth > 1) {
            colorBar.visibility = VISIBLE
            // Darken the bar gradually with each nesting level
            val t = minOf((depth - 2) / 5F, 1F)
            colorBar.setCardBackgroundColor(ColorUtils.blendARGB(
                ContextCompat.getColor(context, R.color.colorPrimaryLight),
                Color.BLACK,
                t
            ))
        } else {
            colorBar.visibility = GONE
        }
    }
}
