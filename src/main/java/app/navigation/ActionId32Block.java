/*
 * Sets destination 32 on a NavActionBuilder; callers go through invoke, which casts the untyped
 * argument and hands it to configure.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavActionBuilder;

final class ActionId32Block extends Lambda implements Function1 {
    /**
     * One stateless object, so every use shares it without allocating.
     */
    public static final ActionId32Block INSTANCE = new ActionId32Block();

    ActionId32Block() {
        super(1);
    }

    public final void configure(NavActionBuilder $this$action) {
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        $this$action.setDestinationId(32);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavActionBuilder) p1);
        return Unit.INSTANCE;
    }
}
