package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavActionBuilder;

/**
 * Stateless action block passing 20 to c; the shared INSTANCE is reused, and invoke casts its
 * argument to NavActionBuilder.
 */
final class ActionId20Block extends Lambda implements Function1 {
    public static final ActionId20Block INSTANCE = new ActionId20Block();

    ActionId20Block() {
        super(1);
    }

    public final void configure(NavActionBuilder $this$action) {
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        $this$action.setDestinationId(20);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavActionBuilder) p1);
        return Unit.INSTANCE;
    }
}
