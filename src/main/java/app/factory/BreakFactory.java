package app.factory;

import io.noties.markwon.core.spans.EmphasisSpan;

import io.noties.markwon.SpanFactory;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;

/**
 * Creates an emphasis span; neither the config nor the props is used.
 */
public class BreakFactory implements SpanFactory {

    @Override
    public Object getSpans(MarkwonConfiguration config, RenderProps props) {
        return new EmphasisSpan();
    }
}
