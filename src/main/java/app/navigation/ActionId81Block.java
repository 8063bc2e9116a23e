/*
 * Sets destination 81 on a NavActionBuilder; invoke is the Function1 entry point, casting the
 * argument and delegating to configure.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavActionBuilder;

final class ActionId81Block extends Lambda implements Function1 {
    /**
     * Holds no fields, so this single object can be handed to every caller.
     */
    public static final ActionId81Block INSTANCE = new ActionId81Block();

    ActionId81Block() {
        super(1);
    }

    public final void configure(NavActionBuilder $this$action) {
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        $this$action.setDestinationId(81);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavActionBuilder) p1);
        return Unit.INSTANCE;
    }
}
