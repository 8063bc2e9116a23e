/*
 * Sets destination 5 on a NavActionBuilder; the shared INSTANCE keeps no fields, and invoke adapts
 * the generic call to configure.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavActionBuilder;

final class ActionId5Block extends Lambda implements Function1 {
    public static final ActionId5Block INSTANCE = new ActionId5Block();

    ActionId5Block() {
        super(1);
    }

    public final void configure(NavActionBuilder $this$action) {
        // Throws on a null builder before the destination is written.
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        $this$action.setDestinationId(5);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavActionBuilder) p1);
        return Unit.INSTANCE;
    }
}
