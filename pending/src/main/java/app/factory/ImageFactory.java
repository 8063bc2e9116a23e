package app.factory;

import elements.ImageElement;

import props.ElementProps;

import render.ElementFactory;
import render.RenderConfig;
import render.RenderProps;

/**
 * Creates a themed image element, passing the image size read from the props.
 */
public class ImageFactory implements ElementFactory {

    @Override
    public Object create(RenderConfig config, RenderProps props) {
        // The size is cast to Integer, so the prop must hold an Integer or null.
        return new ImageElement(config.getTheme(), (Integer) ElementProps.IMAGE_SIZE.get(props));
    }
}
