/*
 * Yields null as the key for every index, yet still reads the list element first. An index outside
 * $this_itemsIndexed therefore throws from List.get instead of returning null.
 */
package destination.ui;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class StatusChipKeyLambda extends Lambda implements Function1 {
    final List $this_itemsIndexed;

    public StatusChipKeyLambda(List list) {
        super(1);
        this.$this_itemsIndexed = list;
    }

    public final Object keyAt(int i) {
        this.$this_itemsIndexed.get(i);
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return keyAt(((Number) obj).intValue());
    }
}
