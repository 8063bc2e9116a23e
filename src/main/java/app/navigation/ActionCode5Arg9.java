/*
 * Gives a NavActionBuilder destination id 5, then calls AppNavGraph.navigateWithPopUpToDefaults on
 * it with 9, so both settings land on one action.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

final class ActionCode5Arg9 extends Lambda implements Function1 {
    public static final ActionCode5Arg9 INSTANCE = new ActionCode5Arg9();

    ActionCode5Arg9() {
        super(1);
    }

    public final void configure(NavActionBuilder action) {
        Intrinsics.checkNotNullParameter(action, "$this$action");
        action.setDestinationId(5);
        // Has the same destination as ActionCode5Arg0; only the values passed to the AppNavGraph
        // helper differ.
        AppNavGraph.navigateWithPopUpToDefaults(action, 9, false, 2, null);
    }

    @Override
    public Object invoke(Object obj) {
        configure((NavActionBuilder) obj);
        return Unit.INSTANCE;
    }
}
