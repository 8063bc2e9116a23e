/*
 * Writes the integer 2131362491 as the destination of the NavActionBuilder it receives; invoke
 * casts the untyped argument, calls configure and returns Unit.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavActionBuilder;

final class ActionResId2131362491Block extends Lambda implements Function1 {
    public static final ActionResId2131362491Block INSTANCE = new ActionResId2131362491Block();

    ActionResId2131362491Block() {
        super(1);
    }

    public final void configure(NavActionBuilder $this$action) {
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        // The value is passed through unchanged; unlike the ActionResPopUp blocks, nothing else is
        // configured afterwards.
        $this$action.setDestinationId(2131362491);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavActionBuilder) p1);
        return Unit.INSTANCE;
    }
}
