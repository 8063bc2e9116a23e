/*
 * Sets destination id 65 on a NavActionBuilder, then applies
 * AppNavGraph.navigateWithPopUpToDefaults to it with 0, false and 3, the same values
 * ActionCode5Arg0 uses.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

final class ActionCode65Arg0 extends Lambda implements Function1 {
    public static final ActionCode65Arg0 INSTANCE = new ActionCode65Arg0();

    ActionCode65Arg0() {
        super(1);
    }

    public final void configure(NavActionBuilder action) {
        Intrinsics.checkNotNullParameter(action, "$this$action");
        action.setDestinationId(65);
        AppNavGraph.navigateWithPopUpToDefaults(action, 0, false, 3, null);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast is unchecked, so a non-NavActionBuilder argument throws ClassCastException
        // before configure runs.
        configure((NavActionBuilder) obj);
        return Unit.INSTANCE;
    }
}
