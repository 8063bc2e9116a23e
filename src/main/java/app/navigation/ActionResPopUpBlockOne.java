/*
 * Writes destination 2131362489 onto a NavActionBuilder and then hands the same builder to
 * AppNavGraph.navigateWithPopUpToDefaults with 0, false, 3 and null; invoke casts the untyped
 * argument and runs configure.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavActionBuilder;

final class ActionResPopUpBlockOne extends Lambda implements Function1 {
    public static final ActionResPopUpBlockOne INSTANCE = new ActionResPopUpBlockOne();

    ActionResPopUpBlockOne() {
        super(1);
    }

    public final void configure(NavActionBuilder $this$action) {
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        $this$action.setDestinationId(2131362489);
        // Ordered after setDestinationId, so the helper works on a builder whose destination is
        // already 2131362489.
        AppNavGraph.navigateWithPopUpToDefaults($this$action, 0, false, 3, null);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavActionBuilder) p1);
        return Unit.INSTANCE;
    }
}
