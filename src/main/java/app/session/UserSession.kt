/*
 * Converts markdown to Spanned text in two passes: commonmark parses it to a tree and renders
 * HTML, then HtmlCompat turns that HTML into spans.
 */
package app.session

import android.text.Spanned
import androidx.core.text.HtmlCompat
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer

/**
 * The screens' markdown renderer ("markdown"): turns a markdown text from the backend into styled
 * text for a TextView, through commonmark's HTML renderer and the platform's HTML parser.
 */
class UserSession {

    private val parser: Parser = Parser.builder().build()
    private val renderer: HtmlRenderer = HtmlRenderer.builder().build()

    /**
     * Compact mode separates block elements by a single newline.
     */
    fun render(markdown: String): Spanned =
        HtmlCompat.fromHtml(renderer.render(parser.parse(markdown)).trim(), HtmlCompat.FROM_HTML_MODE_COMPACT)
}
