/*
 * Sets destination 15 on the NavActionBuilder it is applied to, with invoke forwarding to
 * configure; the single INSTANCE holds no state, so one object serves every caller.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavActionBuilder;

final class ActionId15Block extends Lambda implements Function1 {
    public static final ActionId15Block INSTANCE = new ActionId15Block();

    ActionId15Block() {
        // Arity 1: the builder is the only argument.
        super(1);
    }

    public final void configure(NavActionBuilder $this$action) {
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        $this$action.setDestinationId(15);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavActionBuilder) p1);
        return Unit.INSTANCE;
    }
}
