package app.factory;

import io.noties.markwon.core.spans.CodeSpan;

import io.noties.markwon.SpanFactory;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;

/**
 * Creates a themed inline code span; the props are ignored.
 */
public class TextFactory implements SpanFactory {

    @Override
    public Object getSpans(MarkwonConfiguration config, RenderProps props) {
        return new CodeSpan(config.theme());
    }
}
