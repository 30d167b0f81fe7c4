package xyz.elritix.live_for_reddit.ui.common.swipe

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/**
 * The icon of the swipe action that a row's swipe uncovers, set by a SwipeableLayout.SwipeActionIconProvider.
 */
class SwipeActionIconView(context: Context) : AppCompatImageView(context)
