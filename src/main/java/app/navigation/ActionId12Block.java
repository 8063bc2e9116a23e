/*
 * Sets destination 12 on whatever NavActionBuilder it is applied to; invoke forwards the untyped
 * Function1 call to configure and returns Unit.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavActionBuilder;

final class ActionId12Block extends Lambda implements Function1 {
    public static final ActionId12Block INSTANCE = new ActionId12Block();

    ActionId12Block() {
        super(1);
    }

    public final void configure(NavActionBuilder $this$action) {
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        $this$action.setDestinationId(12);
    }

    @Override
    public Object invoke(Object p1) {
        // A non-builder argument fails this cast; null gets through it and then fails the null
        // check in configure.
        configure((NavActionBuilder) p1);
        return Unit.INSTANCE;
    }
}
