package app.factory;

import elements.TextElement;

import render.ElementFactory;
import render.RenderConfig;
import render.RenderProps;

/**
 * Creates a themed text element; the props are ignored.
 */
public class TextFactory implements ElementFactory {

    @Override
    public Object create(RenderConfig config, RenderProps props) {
        return new TextElement(config.getTheme());
    }
}
