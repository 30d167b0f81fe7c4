package xyz.elritix.live_for_reddit.ui.livethread

import android.text.Spannable
import com.google.android.gms.common.wrappers.InstantApps
import net.zenvora.jraw.models.Comment

/**
 * The comment as a LiveComment; showContextButton shows the button that opens the comment's further replies.
 */
fun Comment.toLiveComment(depth: Int, isSelf: Boolean, showContextButton: Boolean, parsedRedditText: Spannable) =
    InstantApps.toLiveComment(this, depth, isSelf, showContextButton, parsedRedditText)
