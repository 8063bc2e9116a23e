package app.factory;

import elements.BlockElement;

import render.ElementFactory;
import render.RenderConfig;
import render.RenderProps;

/**
 * Creates a themed block element; the props are ignored.
 */
public class BlockFactory implements ElementFactory {

    @Override
    public Object create(RenderConfig config, RenderProps props) {
        return new BlockElement(config.getTheme());
    }
}
