package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavActionBuilder;

/**
 * Stateless action block passing 54 to c; invoke needs an NavActionBuilder, and null is rejected by the check
 * in configure.
 */
final class ActionId54Block extends Lambda implements Function1 {
    public static final ActionId54Block INSTANCE = new ActionId54Block();

    ActionId54Block() {
        super(1);
    }

    public final void configure(NavActionBuilder $this$action) {
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        $this$action.setDestinationId(54);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavActionBuilder) p1);
        return Unit.INSTANCE;
    }
}
