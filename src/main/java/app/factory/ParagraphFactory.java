package app.factory;

import io.noties.markwon.core.spans.CodeBlockSpan;

import io.noties.markwon.SpanFactory;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;

/**
 * Creates a themed code block span; the props are ignored.
 */
public class ParagraphFactory implements SpanFactory {

    @Override
    public Object getSpans(MarkwonConfiguration config, RenderProps props) {
        return new CodeBlockSpan(config.theme());
    }
}
