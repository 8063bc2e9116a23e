package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavActionBuilder;

/**
 * Stateless action block passing 23 to c; invoke casts its argument, so a value that is not NavActionBuilder
 * throws ClassCastException.
 */
final class ActionId23Block extends Lambda implements Function1 {
    public static final ActionId23Block INSTANCE = new ActionId23Block();

    ActionId23Block() {
        super(1);
    }

    public final void configure(NavActionBuilder $this$action) {
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        $this$action.setDestinationId(23);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavActionBuilder) p1);
        return Unit.INSTANCE;
    }
}
