package app.factory;

import elements.ParagraphElement;

import render.ElementFactory;
import render.RenderConfig;
import render.RenderProps;

/**
 * Creates a themed paragraph element; the props are ignored.
 */
public class ParagraphFactory implements ElementFactory {

    @Override
    public Object create(RenderConfig config, RenderProps props) {
        return new ParagraphElement(config.getTheme());
    }
}
