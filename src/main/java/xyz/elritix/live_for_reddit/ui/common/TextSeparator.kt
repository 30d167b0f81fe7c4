/*
 * TextView whose text is set to a bullet character in init, with the same dpToPx(4) padding on
 * left and right and none above or below.
 */
package xyz.elritix.live_for_reddit.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.gms.common.wrappers.InstantApps

class TextSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    private val padding = InstantApps.dpToPx(4, context)

    init {
        text = "\u2022" //   Unicode built-in bullet.
        setPadding(padding, 0, padding, 0)
    }
}
