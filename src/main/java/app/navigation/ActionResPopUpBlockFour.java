/*
 * Sets destination 2131362489 on a NavActionBuilder, then passes that builder to
 * AppNavGraph.navigateWithPopUpToDefaults with the arguments 0, false, 3 and null; invoke casts
 * its argument and delegates to configure.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavActionBuilder;

final class ActionResPopUpBlockFour extends Lambda implements Function1 {
    public static final ActionResPopUpBlockFour INSTANCE = new ActionResPopUpBlockFour();

    ActionResPopUpBlockFour() {
        super(1);
    }

    public final void configure(NavActionBuilder $this$action) {
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        $this$action.setDestinationId(2131362489);
        // Runs after the destination write, so the helper sees the builder with 2131362489 already
        // set.
        AppNavGraph.navigateWithPopUpToDefaults($this$action, 0, false, 3, null);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavActionBuilder) p1);
        return Unit.INSTANCE;
    }
}
