/*
 * Sets destination 5 on a NavActionBuilder and then passes that same builder to
 * AppNavGraph.navigateWithPopUpToDefaults with fixed arguments; invoke casts its argument and
 * delegates to configure.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavActionBuilder;

final class ActionId5PopUpBlock extends Lambda implements Function1 {
    public static final ActionId5PopUpBlock INSTANCE = new ActionId5PopUpBlock();

    ActionId5PopUpBlock() {
        super(1);
    }

    public final void configure(NavActionBuilder $this$action) {
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        $this$action.setDestinationId(5);
        // Called after the destination is written, so the helper receives a builder that already
        // points at 5.
        AppNavGraph.navigateWithPopUpToDefaults($this$action, 0, false, 3, null);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavActionBuilder) p1);
        return Unit.INSTANCE;
    }
}
