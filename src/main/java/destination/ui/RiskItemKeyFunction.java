/*
 * Acts as the per-index key function for the risk list: invoke unboxes the index, and itemKey
 * looks up that element.
 */
package destination.ui;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RiskItemKeyFunction extends Lambda implements Function1 {
    final List $risks;

    public RiskItemKeyFunction(List $list) {
        super(1);
        this.$risks = $list;
    }

    public final Object itemKey(int index) {
        // The lookup throws IndexOutOfBoundsException when the index is outside zero to size minus
        // one.
        this.$risks.get(index);
        return null;
    }

    @Override
    public Object invoke(Object o) {
        return itemKey( ((Number) o).intValue() );
    }
}
