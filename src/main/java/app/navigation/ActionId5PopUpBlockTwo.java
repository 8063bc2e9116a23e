/*
 * Same steps as ActionId5PopUpBlock, in its own singleton: destination 5 goes on the builder, then
 * AppNavGraph.navigateWithPopUpToDefaults gets that builder along with 0, false, 3 and null.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavActionBuilder;

final class ActionId5PopUpBlockTwo extends Lambda implements Function1 {
    public static final ActionId5PopUpBlockTwo INSTANCE = new ActionId5PopUpBlockTwo();

    ActionId5PopUpBlockTwo() {
        super(1);
    }

    public final void configure(NavActionBuilder $this$action) {
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        // Written first, so the builder the helper gets already carries destination 5.
        $this$action.setDestinationId(5);
        AppNavGraph.navigateWithPopUpToDefaults($this$action, 0, false, 3, null);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavActionBuilder) p1);
        return Unit.INSTANCE;
    }
}
