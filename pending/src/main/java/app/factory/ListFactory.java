package app.factory;

import elements.BulletListElement;
import elements.OrderedListElement;

import props.ElementProps;

import render.ElementFactory;
import render.RenderConfig;
import render.RenderProps;

public class ListFactory implements ElementFactory {

    @Override
    public Object create(RenderConfig config, RenderProps props) {
        Object element;
        // Any list type other than BULLET, including a missing one, is treated as an ordered list.
        if (ElementProps.ListType.BULLET == ElementProps.LIST_TYPE.get(props)) {
            element = new BulletListElement(config.getTheme(), (Integer) ElementProps.BULLET_LEVEL.get(props));
        } else {
            // Ordered items are prefixed with their number, a dot and a non-breaking space.
            element = new OrderedListElement(config.getTheme(), ElementProps.ORDERED_NUMBER.get(props) + ".\u00a0");
        }
        return element;
    }
}
