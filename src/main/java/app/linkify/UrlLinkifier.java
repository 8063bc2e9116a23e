/*
 * A Markwon plugin that turns plain web addresses, email addresses and phone numbers in rendered
 * text into link spans. configure requires the core plugin and adds a text-added listener to it.
 * For each text chunk, the listener runs linkify on a copy, reads back the URLSpans it created and
 * applies the configured Link span factory at the matching offsets in the output. The strict flag
 * picks which linkify helper does the detection, and the mask picks the kinds of links.
 */
package app.linkify;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import androidx.core.text.util.LinkifyCompat;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.SpannableBuilder;
import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.core.CoreProps;

import org.commonmark.node.Link;

public class UrlLinkifier extends AbstractMarkwonPlugin {

    private final int linkMask;
    private final boolean strict;

    /**
     * Package-private; callers outside the package use the static factories.
     */
    UrlLinkifier(int linkMask, boolean strict) {
        this.linkMask = linkMask;
        this.strict = strict;
    }

    public static UrlLinkifier createDefault() {
        return createWithFlag(false);
    }

    public static UrlLinkifier create(int linkMask, boolean strict) {
        return new UrlLinkifier(linkMask, strict);
    }

    public static UrlLinkifier createWithFlag(boolean strict) {
        // The default mask combines web addresses, email addresses and phone numbers.
        // createDefault passes strict false, so the platform Linkify is used.
        return create(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS, strict);
    }

    @Override
    public void configure(MarkwonPlugin.Registry visitorBuilder) {
        visitorBuilder.require(CorePlugin.class, new MarkwonPlugin.Action<CorePlugin>() {
            @Override
            public void apply(CorePlugin node) {
                onCorePlugin(node);
            }

            public void onCorePlugin(CorePlugin node) {
                // The finder is chosen once, when the core plugin is configured; strict true
                // installs the LinkifyCompat-based one.
                node.addOnTextAddedListener(strict
                        ? new LegacyLinkifier(linkMask)
                        : new UrlSpanLinkifier(linkMask));
            }
        });
    }

    private static class UrlSpanLinkifier implements CorePlugin.OnTextAddedListener {

        private final int linkMask;

        UrlSpanLinkifier(int linkMask) {
            this.linkMask = linkMask;
        }

        @Override
        public void onTextAdded(MarkwonVisitor context, String text, int startIndex) {
            // Without a factory registered for Link nodes there is no span to apply, so the chunk
            // is left unlinked.
            final SpanFactory spanFactory = context.configuration().spansFactory().get(Link.class);
            if (spanFactory == null) {
                return;
            }
            // Linkify works on a separate copy of the chunk, so its URLSpans never reach the
            // output; only their positions and URLs are reused.
            final Spannable spannable = new SpannableStringBuilder(text);
            // addLinks returns false when nothing matched, which skips the span lookup.
            if (addLinks(spannable, linkMask)) {
                final URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
                if (spans != null && spans.length > 0) {
                    final RenderProps renderProps = context.renderProps();
                    final SpannableBuilder stack = context.builder();

                    final int length = spans.length;
                    for (int i = 0; i < length; i++) {
                        final URLSpan span = spans[i];
                        // The destination is written into the render props before each getSpans
                        // call, so each produced span carries its own URL.
                        CoreProps.LINK_DESTINATION.set(renderProps, span.getURL());
                        // Offsets in the copy are relative to the chunk, and startIndex shifts
                        // them into the builder. For example, a match at 4 to 15 in a chunk added
                        // at 100 is spanned over 104 to 115.
                        SpannableBuilder.setSpans(stack, spanFactory.getSpans(context.configuration(), renderProps), startIndex + spannable.getSpanStart(span), startIndex + spannable.getSpanEnd(span));
                    }
                }
            }
        }

        /**
         * Hook for subclasses to swap the detection routine. It must add URLSpans to the spannable
         * and report whether any were added.
         */
        protected boolean addLinks(Spannable spannable, int linkMask) {
            return Linkify.addLinks(spannable, linkMask);
        }
    }

    // finds links with the compat helper instead of the platform Linkify
    private static class LegacyLinkifier extends UrlSpanLinkifier {

        LegacyLinkifier(int linkMask) {
            super(linkMask);
        }

        @Override
        protected boolean addLinks(Spannable spannable, int linkMask) {
            return LinkifyCompat.addLinks(spannable, linkMask);
        }
    }
}
