package app.factory;

import io.noties.markwon.core.spans.LinkSpan;

import io.noties.markwon.core.CoreProps;

import io.noties.markwon.SpanFactory;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;

/**
 * Creates a link span to the destination in the props, with the theme and link resolver taken from the
 * config.
 */
public class LinkFactory implements SpanFactory {

    @Override
    public Object getSpans(MarkwonConfiguration config, RenderProps props) {
        return new LinkSpan(config.theme(), (String) CoreProps.LINK_DESTINATION.get(props), config.linkResolver());
    }
}
