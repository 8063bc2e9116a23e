/*
 * Sets destination 77, matching ActionId77Block, on a NavActionBuilder; it is a separate stateless
 * singleton reached through invoke, which casts and forwards to configure.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavActionBuilder;

final class ActionId77BlockTwo extends Lambda implements Function1 {
    public static final ActionId77BlockTwo INSTANCE = new ActionId77BlockTwo();

    ActionId77BlockTwo() {
        super(1);
    }

    public final void configure(NavActionBuilder $this$action) {
        // A null builder is rejected here before the destination is set.
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        $this$action.setDestinationId(77);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavActionBuilder) p1);
        return Unit.INSTANCE;
    }
}
