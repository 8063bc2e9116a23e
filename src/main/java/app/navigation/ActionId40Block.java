/*
 * Sets destination 40 on the NavActionBuilder it receives, with invoke casting the argument and
 * calling configure before returning Unit.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavActionBuilder;

final class ActionId40Block extends Lambda implements Function1 {
    public static final ActionId40Block INSTANCE = new ActionId40Block();

    ActionId40Block() {
        super(1);
    }

    public final void configure(NavActionBuilder $this$action) {
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        $this$action.setDestinationId(40);
    }

    @Override
    public Object invoke(Object p1) {
        // Anything other than a NavActionBuilder fails this cast with ClassCastException.
        configure((NavActionBuilder) p1);
        return Unit.INSTANCE;
    }
}
