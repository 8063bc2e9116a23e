/*
 * Same two steps as the other ActionResPopUp blocks: destination 2131362489 is set, then
 * AppNavGraph.navigateWithPopUpToDefaults receives the builder with 0, false, 3 and null; invoke
 * casts and forwards to configure.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavActionBuilder;

final class ActionResPopUpBlockThree extends Lambda implements Function1 {
    public static final ActionResPopUpBlockThree INSTANCE = new ActionResPopUpBlockThree();

    ActionResPopUpBlockThree() {
        super(1);
    }

    public final void configure(NavActionBuilder $this$action) {
        // A null builder fails here, before the destination is set or the helper runs.
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        $this$action.setDestinationId(2131362489);
        AppNavGraph.navigateWithPopUpToDefaults($this$action, 0, false, 3, null);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavActionBuilder) p1);
        return Unit.INSTANCE;
    }
}
