/*
 * Sets destination 24, the same value as ActionId24Block, on the NavActionBuilder passed to
 * invoke, which casts it and calls configure.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavActionBuilder;

final class ActionId24Block2 extends Lambda implements Function1 {
    public static final ActionId24Block2 INSTANCE = new ActionId24Block2();

    ActionId24Block2() {
        super(1);
    }

    public final void configure(NavActionBuilder $this$action) {
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        $this$action.setDestinationId(24);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavActionBuilder) p1);
        // Function1 must return an object, so the Unit singleton is returned in place of a result.
        return Unit.INSTANCE;
    }
}
