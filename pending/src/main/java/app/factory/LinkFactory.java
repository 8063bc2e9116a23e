package app.factory;

import elements.LinkElement;

import props.ElementProps;

import render.ElementFactory;
import render.RenderConfig;
import render.RenderProps;

/**
 * Creates a link element from the URL in the props, with the theme and link handler taken from the
 * config.
 */
public class LinkFactory implements ElementFactory {

    @Override
    public Object create(RenderConfig config, RenderProps props) {
        return new LinkElement(config.getTheme(), (String) ElementProps.LINK_URL.get(props), config.getLinkHandler());
    }
}
