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
            // If nothing is trimmed, trimmedLength equals result.length and the builder is returned whole.
            val trimmedLength = TextUtils.getTrimmedLength(result)
            return if (trimmedLength < result.length) {
                // Cut off surrounding whitespace, starting at the first char that getTrimmedLength
                // keeps (above ' ')
                val length: Int = result.length
                var start = 0
                while (start < length && result[start] <= ' ') {
                    start++
                }
                // For all-whitespace text trimmedLength is 0, so the cut is the empty range at 0.
                if (start >= length) {
                    start = -1
                }
                // Keeps trimmedLength chars from the first non-whitespace one, e.g. "  ab " gives
                // trimmedLength 2, start 2, subSequence(2, 4) = "ab".
                result.subSequence(if (start >= 0) start else 0, trimmedLength + if (start >= 0) start else 0) as Spannable
            } else {
                result
            }
        }
    }
}
