package booking.ui.components;

import com.mitanix.component_booking.data.json.entity.Tag;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/* compiled from: SwpChipCompose.kt */
public final class ChipItemKeyLambda extends Lambda<Object> implements Function1<Integer, Object> {
    final List<Tag> $chipList;

    /**
     * Holds the list only so the item can be read at an index.
     */
    public ChipItemKeyLambda(List<Tag> list) {
        super(1);
        this.$chipList = list;
    }

    // Reads the item and reports no content type for it
    public final Object invoke(int i) {
        // Out-of-range indexes throw here, because the list is read even though the result is
        // discarded.
        this.$chipList.get(i);
        return null;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Integer num) {
        return invoke(num.intValue());
    }
}
