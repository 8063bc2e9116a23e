/*
 * Runs when a chip is tapped and passes the tag at the captured index to onChipStateChanged.
 * Whether that selects or clears the tag is left to the callback.
 */
package booking.ui.components;

import com.mitanix.component_booking.data.json.entity.Tag;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/* compiled from: SwpChipCompose.kt */
final class ChipClickAction extends Lambda<Unit> implements Function0<Unit> {
    final List<Tag> $chipKeys;
    final Function1<? super Tag, Unit> $onChipStateChanged;
    final int $index;

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    ChipClickAction(Function1<? super Tag, Unit> function1, List<Tag> list, int i) {
        super(0);
        this.$onChipStateChanged = function1;
        this.$chipKeys = list;
        this.$index = i;
    }

    public final void invoke2() {
        // The tag is looked up at tap time, so the index must still be within the list when the
        // chip is tapped.
        this.$onChipStateChanged.invoke(this.$chipKeys.get(this.$index));
    }
}
