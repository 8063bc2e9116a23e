/*
 * Fetches the app's Markwon instance from the Koin graph and renders a heading followed by a
 * paragraph holding a bare web address. The checks are that the heading's marker is dropped from
 * the text, leaving one level-one HeadingSpan, and that the address gets exactly one URLSpan.
 */
package app.ui.linkify

import android.text.Spanned
import android.text.style.URLSpan
import androidx.test.core.app.ApplicationProvider
import app.App
import io.noties.markwon.Markwon
import io.noties.markwon.core.spans.HeadingSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RichTextFactoryTest {

    @Test
    fun appMarkwonRendersHeadingsAndLinkifiesPlainUrls() {
        // Asking for the App first makes sure its Koin graph has started before GlobalContext is
        // read.
        ApplicationProvider.getApplicationContext<App>()
        val markwon = GlobalContext.get().get<Markwon>()
        val text = markwon.toMarkdown("# Getting started\n\nSee https://example.com/help today.")
        assertTrue(text.toString().startsWith("Getting started"))
        val headings = text.getSpans(0, text.length, HeadingSpan::class.java)
        assertEquals(1, headings.size)
        assertEquals(1, headings[0].level)
        // Linkify is always on: the bare address becomes a link.
        val links = (text as Spanned).getSpans(0, text.length, URLSpan::class.java)
        assertEquals("https://example.com/help", links.single().url)
    }
}
