/*
 * Wraps a Moshi adapter for Comment that writes null fields instead of dropping them.
 */
package xyz.elritix.live_for_reddit.utils

import com.squareup.moshi.JsonAdapter

import net.zenvora.jraw.JrawUtils
import net.zenvora.jraw.models.Comment

class CommentAdapter {
    val adapter: JsonAdapter<Comment> = JrawUtils.moshi.adapter(Comment::class.java).serializeNulls()
}
