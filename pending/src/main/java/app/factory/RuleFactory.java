package app.factory;

import elements.RuleElement;

import render.ElementFactory;
import render.RenderConfig;
import render.RenderProps;

/**
 * Creates a rule element; neither the config nor the props is used.
 */
public class RuleFactory implements ElementFactory {

    @Override
    public Object create(RenderConfig config, RenderProps props) {
        return new RuleElement();
    }
}
