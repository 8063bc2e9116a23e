package app.factory;

import io.noties.markwon.core.spans.StrongEmphasisSpan;

import io.noties.markwon.SpanFactory;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;

/**
 * Creates a strong emphasis span; neither the config nor the props is used.
 */
public class RuleFactory implements SpanFactory {

    @Override
    public Object getSpans(MarkwonConfiguration config, RenderProps props) {
        return new StrongEmphasisSpan();
    }
}
