/*
 * Toolbar that styles its title and puts an AccountIcon at its end inside a clickable FrameLayout,
 * all built in init. The frame's padding centres the icon in a 56-unit band, independent of the
 * theme-derived minimum height. Callers reach the icon only through two forwarding methods.
 */
package xyz.elritix.live_for_reddit.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.common.wrappers.InstantApps
import xyz.elritix.live_for_reddit.R

class AccountIconToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    private val accountIcon: AccountIcon

    init {
        setTitleTextAppearance(context, R.style.TextAppearance_AppCompat_Widget_ActionMode_Title)
        titleMarginStart = InstantApps.dpToPx(16, context)

        // Reads the theme's actionBarSize as index 0 of a one-item array, falls back to 0 when it
        // is absent, and recycles the TypedArray right after.
        minimumHeight = context.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
            .run { getDimensionPixelSize(0, 0).also { recycle() } }
        val toolbarHeightPx = InstantApps.dpToPx(56, context)

        val iconSize = InstantApps.dpToPx(40, context)
        val iconPadding = InstantApps.dpToPx(4, context)

        accountIcon = AccountIcon(context)
        accountIcon.layoutParams = LayoutParams(iconSize, iconSize).apply {
            gravity = Gravity.CENTER
            marginStart = iconPadding
            marginEnd = iconPadding
        }

        addView(FrameLayout(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.END
            }
            // Centre the icon vertically within the standard toolbar height
            val verticalPadding = (toolbarHeightPx - iconSize) / 2
            // With dpToPx values of 56 and 40 at a factor of 1, each side gets 8; integer division
            // drops any odd leftover pixel.
            setPadding(0, verticalPadding, 0, verticalPadding)
            isClickable = true
            addView(accountIcon)
        })
    }

    fun setOnAccountClickListener(callback: (View?) -> Unit) {
        accountIcon.setOnAccountClickListener(callback)
    }

    fun updateAccountIcon(username: String) {
        this.accountIcon.setUsername(username)
    }
}
