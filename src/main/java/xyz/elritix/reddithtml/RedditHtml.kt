package xyz.elritix.reddithtml

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils

import net.nightwhistler.htmlspanner.HtmlSpanner

class RedditHtml {
    @JvmField
    val htmlSpanner: HtmlSpanner = HtmlSpanner()

    init {
        htmlSpanner.stripExtraWhiteSpace = true
    }

    fun fromHtml(unescapedHtml: String): Spannable {
        htmlSpanner.apply {
            val node = htmlCleaner.clean(unescapedHtml)
            val result = SpannableStringBuilder()
            handleContent(result, node)
            // If nothing is trimmed, len equals result.length and the builder is returned whole.
            val len = TextUtils.getTrimmedLength(result)
            return if (len < result.length) {
                // Cut off surrounding whitespace, starting at the first char that getTrimmedLength
                // keeps (above ' ')
                val len2: Int = result.length
                var st = 0
                while (st < len2 && result[st] <= ' ') {
                    st++
                }
                // For all-whitespace text len is 0, so the cut is the empty range at 0.
                if (st >= len2) {
                    st = -1
                }
                // Keeps len chars from the first non-whitespace one, e.g. "  ab " gives len 2, st
                // 2, subSequence(2, 4) = "ab".
                result.subSequence(if (st >= 0) st else 0, len + if (st >= 0) st else 0) as Spannable
            } else {
                result
            }
        }
    }
}
