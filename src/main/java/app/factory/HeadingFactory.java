package app.factory;

import io.noties.markwon.core.spans.ThematicBreakSpan;

import io.noties.markwon.SpanFactory;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;

/**
 * Creates a themed thematic break span; the props are ignored.
 */
public class HeadingFactory implements SpanFactory {

    @Override
    public Object getSpans(MarkwonConfiguration config, RenderProps props) {
        return new ThematicBreakSpan(config.theme());
    }
}
