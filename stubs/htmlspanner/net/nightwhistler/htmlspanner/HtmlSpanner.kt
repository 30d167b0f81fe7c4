/*
 * Stand-in for the HtmlSpanner library (net.nightwhistler.htmlspanner), which no registry serves: the members that
 * RedditHtml calls, turning HtmlCleaner's tree into Android spans (bold, italic, strike, links, paragraphs and line
 * breaks, lists, quotes, code, headings, superscript).
 */
package net.nightwhistler.htmlspanner

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.QuoteSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import org.htmlcleaner.ContentNode
import org.htmlcleaner.HtmlCleaner
import org.htmlcleaner.TagNode

class HtmlSpanner {
    /** Collapses runs of white space in text, as a browser does, outside of pre blocks. */
    var stripExtraWhiteSpace = false

    val htmlCleaner = HtmlCleaner().apply { properties.isDeserializeEntities = true }

    /** Appends the text of the node and of everything below it to the builder, with the spans of its tags. */
    fun handleContent(builder: SpannableStringBuilder, node: Any) = appendNode(builder, node, false)

    private fun appendNode(builder: SpannableStringBuilder, node: Any, preformatted: Boolean) {
        when (node) {
            is ContentNode -> appendText(builder, node.content, preformatted)
            is TagNode -> appendTag(builder, node, preformatted)
        }
    }

    private fun appendText(builder: SpannableStringBuilder, text: String, preformatted: Boolean) {
        if (preformatted || !stripExtraWhiteSpace) {
            builder.append(text)
            return
        }
        var collapsed = text.replace(Regex("\\s+"), " ")
        // A space at the start of a line or after another space adds nothing.
        if (collapsed.startsWith(" ") && (builder.isEmpty() || builder.last().isWhitespace())) {
            collapsed = collapsed.substring(1)
        }
        builder.append(collapsed)
    }

    private fun appendTag(builder: SpannableStringBuilder, tag: TagNode, preformatted: Boolean) {
        val name = tag.name.lowercase()
        if (name in IGNORED) return
        val block = name in BLOCKS
        if (block) newLine(builder)
        when (name) {
            "br" -> builder.append('\n')
            "hr" -> newLine(builder)
            "li" -> builder.append(listMarker(tag))
        }
        val start = builder.length
        val pre = preformatted || name == "pre"
        for (child in tag.allChildren) appendNode(builder, child, pre)
        val end = builder.length
        spanFor(name, tag)?.let { if (end > start) builder.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        if (block) {
            newLine(builder)
            // Paragraphs and their like are set apart by an empty line; list items and table rows are not.
            if (name != "li" && name != "tr" && !builder.endsWith("\n\n")) builder.append('\n')
        }
    }

    private fun spanFor(name: String, tag: TagNode): Any? = when (name) {
        "b", "strong" -> StyleSpan(Typeface.BOLD)
        "i", "em" -> StyleSpan(Typeface.ITALIC)
        "del", "s", "strike" -> StrikethroughSpan()
        "a" -> tag.getAttributeByName("href")?.let { URLSpan(it) }
        "code", "pre" -> TypefaceSpan("monospace")
        "blockquote" -> QuoteSpan()
        "sup" -> SuperscriptSpan()
        "h1", "h2", "h3", "h4", "h5", "h6" -> RelativeSizeSpan(1.5f - (name[1] - '1') * 0.1f)
        else -> null
    }

    /** "• " in an unordered list, "n. " for the nth item of an ordered one. */
    private fun listMarker(item: TagNode): String {
        val list = item.parent ?: return "\u2022 "
        if (list.name.lowercase() != "ol") return "\u2022 "
        return "${list.getElementListByName("li", false).indexOf(item) + 1}. "
    }

    private fun newLine(builder: SpannableStringBuilder) {
        if (builder.isNotEmpty() && builder.last() != '\n') builder.append('\n')
    }

    private companion object {
        val IGNORED = setOf("head", "script", "style")
        val BLOCKS = setOf("p", "div", "blockquote", "pre", "ul", "ol", "li", "table", "tr",
            "h1", "h2", "h3", "h4", "h5", "h6")
    }
}
