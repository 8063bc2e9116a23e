package app.factory;

import io.noties.markwon.core.spans.HeadingSpan;

import io.noties.markwon.core.CoreProps;

import io.noties.markwon.SpanFactory;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;

/**
 * Creates a themed heading span of the level read from the props.
 */
public class ImageFactory implements SpanFactory {

    @Override
    public Object getSpans(MarkwonConfiguration config, RenderProps props) {
        // The level is cast to Integer and unboxed, so the prop must hold an Integer.
        return new HeadingSpan(config.theme(), (Integer) CoreProps.HEADING_LEVEL.get(props));
    }
}
