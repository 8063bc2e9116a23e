/*
 * Sets destination id 5 on a NavActionBuilder, then lets AppNavGraph.navigateWithPopUpToDefaults
 * apply its further settings to that same builder.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

final class ActionCode5Arg0 extends Lambda implements Function1 {
    public static final ActionCode5Arg0 INSTANCE = new ActionCode5Arg0();

    ActionCode5Arg0() {
        super(1);
    }

    public final void configure(NavActionBuilder action) {
        Intrinsics.checkNotNullParameter(action, "$this$action");
        action.setDestinationId(5);
        // Differs from ActionCode5Arg9 only in the 0 and the 3 passed here; that class passes 9
        // and 2 with the same destination.
        AppNavGraph.navigateWithPopUpToDefaults(action, 0, false, 3, null);
    }

    @Override
    public Object invoke(Object obj) {
        configure((NavActionBuilder) obj);
        return Unit.INSTANCE;
    }
}
