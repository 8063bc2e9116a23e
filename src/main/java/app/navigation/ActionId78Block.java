/*
 * Sets destination 78 on the NavActionBuilder it is given; invoke casts the untyped argument to
 * that type and calls configure.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavActionBuilder;

final class ActionId78Block extends Lambda implements Function1 {
    public static final ActionId78Block INSTANCE = new ActionId78Block();

    ActionId78Block() {
        super(1);
    }

    public final void configure(NavActionBuilder $this$action) {
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        $this$action.setDestinationId(78);
    }

    @Override
    public Object invoke(Object p1) {
        // Null clears this cast but is then refused by the null check in configure.
        configure((NavActionBuilder) p1);
        return Unit.INSTANCE;
    }
}
