package app.factory;

import elements.HeadingElement;

import render.ElementFactory;
import render.RenderConfig;
import render.RenderProps;

/**
 * Creates a themed heading element; the props are ignored.
 */
public class HeadingFactory implements ElementFactory {

    @Override
    public Object create(RenderConfig config, RenderProps props) {
        return new HeadingElement(config.getTheme());
    }
}
