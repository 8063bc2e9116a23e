/*
 * Sets destination 2131362489 on a NavActionBuilder, then passes it to
 * AppNavGraph.navigateWithPopUpToDefaults with 0, false, 3 and null; the shared INSTANCE is
 * stateless and is reached through invoke.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavActionBuilder;

final class ActionResPopUpBlockTwo extends Lambda implements Function1 {
    public static final ActionResPopUpBlockTwo INSTANCE = new ActionResPopUpBlockTwo();

    ActionResPopUpBlockTwo() {
        super(1);
    }

    public final void configure(NavActionBuilder $this$action) {
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        $this$action.setDestinationId(2131362489);
        // Comes after the destination write, so the builder passed on already holds 2131362489.
        AppNavGraph.navigateWithPopUpToDefaults($this$action, 0, false, 3, null);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavActionBuilder) p1);
        return Unit.INSTANCE;
    }
}
