/*
 * Turns a list index into a key by fetching the element and passing it to the supplied key
 * function. invoke unboxes a Number first, and an out-of-range index throws from List.get.
 */
package destination.ui;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GettingAroundItemLambda extends Lambda implements Function1 {
    final Function1 $key;
    final List $this_items;

    public GettingAroundItemLambda(Function1 function1, List list) {
        super(1);
        this.$key = function1;
        this.$this_items = list;
    }

    public final Object keyAt(int i) {
        return this.$key.invoke(this.$this_items.get(i));
    }

    @Override
    public Object invoke(Object obj) {
        return keyAt(((Number) obj).intValue());
    }
}
