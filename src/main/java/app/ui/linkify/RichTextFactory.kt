/*
 * Builds a Markwon renderer with scaled headings, an accent link colour and automatic linking, and
 * can add one extra plugin to it. createScrollLinkHandler supplies such a plugin, which takes over
 * link clicks. A link starting with "#" is turned into heading text, and the ScrollView scrolls to
 * that text in the rendered TextView. Any other link opens as a view intent. searchRange finds
 * every case-insensitive match of the text, and findSpanRange chooses the match that carries
 * styling, favouring headings.
 */
package app.ui.linkify

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.CharacterStyle
import android.widget.ScrollView
import android.widget.TextView
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.spans.HeadingSpan
import io.noties.markwon.linkify.LinkifyPlugin
import res.Colors

fun buildMarkdown(
    context: Context,
    plugin: MarkwonPlugin? = null
): Markwon {
    val builder = Markwon.builder(context)
        .usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureTheme(builder: MarkwonTheme.Builder) {
                // The six multipliers apply in order to heading levels 1 through 6. A break height
                // of 0 draws no rule under headings.
                builder
                    .headingTextSizeMultipliers(floatArrayOf(2f, 1.75f, 1.5f, 1.25f, 1.1f, 1.0f))
                    .headingBreakHeight(0)

                builder.linkColor(context.resources.getColor(Colors.markdownAccent, null))
            }
        })
        .usePlugin(LinkifyPlugin.create())
    // The extra plugin is registered last, after the theme and linkify plugins.
    if (plugin != null) {
        builder.usePlugin(plugin)
    }
    return builder.build()
}

fun createScrollLinkHandler(
    context: Context,
    content: TextView,
    scrollView: ScrollView
): AbstractMarkwonPlugin {
    return ScrollToLinkHandler(content, scrollView, context)
}

private class ScrollToLinkHandler(
    private val content: TextView,
    private val scrollView: ScrollView,
    private val context: Context
) : AbstractMarkwonPlugin() {
    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        super.configureConfiguration(builder)
        // Replaces the default resolver, so links no longer open on their own and each click goes
        // through handleLinkClick.
        builder.linkResolver { _, link ->
            handleLinkClick(content, scrollView, context, link)
        }
    }
}

private fun handleLinkClick(
    content: TextView,
    scrollView: ScrollView,
    context: Context,
    link: String
) {
    when {
        link.startsWith("#") -> {
            val headingId = link.substring(1)
            // Example: "#2.-my-section" loses the leading "2", then the ".", and its hyphens
            // become spaces, giving "my section" after trimming.
            val stripped = headingId.replace(Regex("^\\d+"), "")
            val normalized = stripped
                .removePrefix(".")
                .replace("-", " ")
                .trim()

            val layout = content.layout
            val text = content.text.toString()
            val range = text.searchRange(content, normalized)
            if (range != null && range.first != -1) {
                // Scrolls so the top of the line holding the match's first character reaches the
                // top of the view. When nothing matches, the view does not move.
                scrollView.smoothScrollTo(0, layout.getLineTop(layout.getLineForOffset(range.first)))
            }
        }
        else -> {
            // Any link without "#" opens through ACTION_VIEW; a link that no activity handles is
            // ignored.
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            } catch (e: ActivityNotFoundException) {
            }
        }
    }
}

// Picks the last matching range that carries a span, preferring headings of a lower (higher-ranked) level.
private fun findSpanRange(
    ranges: List<IntRange>,
    textView: TextView
): IntRange? {
    var result: IntRange? = null
    var minLevel: Int? = null
    for (range in ranges) {
        val spans = (textView.text as Spanned)
            .getSpans(
                range.first,
                range.last,
                CharacterStyle::class.java
            )

        for (span in spans) {
            if (span is HeadingSpan) {
                val level = span.level
                // Only a heading whose level is below every level taken so far is accepted. If two
                // ranges both carry level-2 headings, the first one stays the result.
                if (level !in 1..<(minLevel ?: Int.MAX_VALUE)) {
                    continue
                }
                minLevel = level
            } else if (minLevel != null) {
                continue
            }
            result = range
        }
    }
    return result
}

/**
 * Each search starts where the previous match ended, so overlapping matches are not found.
 * Example: "ab ab" searched for "ab" ends at 2 and 5, giving ranges 0..1 and 3..4. An empty
 * substring yields no ranges and null.
 */
private fun String.searchRange(
    textView: TextView,
    substring: String,
    ignoreCase: Boolean = true
): IntRange? =
    generateSequence(if (substring.isEmpty()) null else 0) { start ->
        indexOf(string = substring, startIndex = start, ignoreCase = ignoreCase)
            .takeIf { it != -1 }?.plus(substring.length)
    }
        .map { end -> end - substring.length until end }
        .toList()
        .let { ranges -> findSpanRange(ranges, textView) }
