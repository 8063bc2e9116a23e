/*
 * Chooses the list item span from the render props. A bullet item gets a themed bullet span at the
 * level read from the props. Every other item type, a missing one included, gets an ordered span
 * labelled with its item number.
 */
package app.factory;

import io.noties.markwon.core.spans.BulletListItemSpan;
import io.noties.markwon.core.spans.OrderedListItemSpan;

import io.noties.markwon.core.CoreProps;

import io.noties.markwon.SpanFactory;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;

public class ListFactory implements SpanFactory {

    @Override
    public Object getSpans(MarkwonConfiguration config, RenderProps props) {
        Object element;
        // The type is compared by reference, so a null prop goes to the ordered branch.
        if (CoreProps.ListItemType.BULLET == CoreProps.LIST_ITEM_TYPE.get(props)) {
            element = new BulletListItemSpan(config.theme(), (Integer) CoreProps.BULLET_LIST_ITEM_LEVEL.get(props));
        } else {
            // Ordered items are prefixed with their number, a dot and a non-breaking space.
            element = new OrderedListItemSpan(config.theme(), CoreProps.ORDERED_LIST_ITEM_NUMBER.get(props) + ".\u00a0");
        }
        return element;
    }
}
