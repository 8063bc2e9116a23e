package app.factory;

import elements.BreakElement;

import render.ElementFactory;
import render.RenderConfig;
import render.RenderProps;

/**
 * Creates a break element; neither the config nor the props is used.
 */
public class BreakFactory implements ElementFactory {

    @Override
    public Object create(RenderConfig config, RenderProps props) {
        return new BreakElement();
    }
}
