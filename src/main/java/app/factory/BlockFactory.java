package app.factory;

import io.noties.markwon.core.spans.BlockQuoteSpan;

import io.noties.markwon.SpanFactory;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;

/**
 * Creates a themed block quote span; the props are ignored.
 */
public class BlockFactory implements SpanFactory {

    @Override
    public Object getSpans(MarkwonConfiguration config, RenderProps props) {
        return new BlockQuoteSpan(config.theme());
    }
}
