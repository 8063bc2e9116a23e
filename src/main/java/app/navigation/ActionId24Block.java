/*
 * Sets destination 24 on the NavActionBuilder passed in; invoke casts the untyped argument,
 * delegates to configure and returns Unit.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavActionBuilder;

final class ActionId24Block extends Lambda implements Function1 {
    public static final ActionId24Block INSTANCE = new ActionId24Block();

    ActionId24Block() {
        super(1);
    }

    public final void configure(NavActionBuilder $this$action) {
        // A null builder fails here, naming the parameter, before any field is set.
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        $this$action.setDestinationId(24);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavActionBuilder) p1);
        return Unit.INSTANCE;
    }
}
