package app.linkify;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import compat.LinkifyHelper;
import core.CorePlugin;
import core.CoreProps;
import markdown.BasePlugin;
import markdown.Plugin;
import markdown.RenderProps;
import markdown.SpanBuilder;
import markdown.SpanFactory;
import markdown.Visitor;
import nodes.LinkNode;

/**
 * Turns URLs, emails and phone numbers found in rendered text into link spans of the markdown
 * renderer.
 */
public class UrlLinkifier extends BasePlugin {

    private final int linkMask;
    /**
     * Chooses the compat helper when true and platform Linkify when false.
     */
    private final boolean strict;

    UrlLinkifier(int linkMask, boolean strict) {
        this.linkMask = linkMask;
        this.strict = strict;
    }

    /**
     * Uses web, email and phone detection with platform Linkify.
     */
    public static UrlLinkifier createDefault() {
        return createWithFlag(false);
    }

    public static UrlLinkifier create(int linkMask, boolean strict) {
        return new UrlLinkifier(linkMask, strict);
    }

    public static UrlLinkifier createWithFlag(boolean strict) {
        return create(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS, strict);
    }

    @Override
    public void configure(Plugin.Registry visitorBuilder) {
        // Listeners attach only once the core plugin is present, since it delivers text as it is
        // added.
        visitorBuilder.require(CorePlugin.class, new Plugin.Action() {
            @Override
            public void apply(Plugin node) {
                onCorePlugin((CorePlugin) node);
            }

            public void onCorePlugin(CorePlugin node) {
                node.addTextAddedListener(strict
                        ? new LegacyLinkifier(linkMask)
                        : new UrlSpanLinkifier(linkMask));
            }
        });
    }

    private static class UrlSpanLinkifier implements CorePlugin.TextAddedListener {

        private final int linkMask;

        UrlSpanLinkifier(int linkMask) {
            this.linkMask = linkMask;
        }

        @Override
        public void onTextAdded(Visitor context, String text, int startIndex) {
            // Without a link span factory no link can be styled, so the text is left as is.
            final SpanFactory spanFactory = context.configuration().spanFactories().get(LinkNode.class);
            if (spanFactory == null) {
                return;
            }
            // Linkify works on a copy, so found spans live on it and are only used for their
            // offsets and URLs.
            final Spannable spannable = new SpannableStringBuilder(text);
            if (addLinks(spannable, linkMask)) {
                final URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
                if (spans != null && spans.length > 0) {
                    final RenderProps renderProps = context.renderProps();
                    final SpanBuilder stack = context.builder();

                    final int length = spans.length;
                    for (int i = 0; i < length; i++) {
                        final URLSpan span = spans[i];
                        // The destination is set before each span is built so each span gets its
                        // own URL; the last URL stays in the render props afterwards.
                        CoreProps.LINK_DESTINATION.set(renderProps, span.getURL());
                        // Offsets are relative to the added text, so startIndex shifts them into
                        // the whole output; text added at 10 with a link at 2 to 7 yields 12 to
                        // 17.
                        SpanBuilder.setSpans(stack, spanFactory.getSpans(context.configuration(), renderProps), startIndex + spannable.getSpanStart(span), startIndex + spannable.getSpanEnd(span));
                    }
                }
            }
        }

        /**
         * Returns whether any link was found; subclasses swap the detection method here.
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
            return LinkifyHelper.addLinks(spannable, linkMask);
        }
    }
}
