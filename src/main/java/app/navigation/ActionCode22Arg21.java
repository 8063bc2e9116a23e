/*
 * Sets a NavActionBuilder's destination id to 22, then hands the same builder to
 * AppNavGraph.navigateWithPopUpToDefaults with 21 as the first extra value. This puts the
 * destination and the helper's further settings on one action.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

final class ActionCode22Arg21 extends Lambda implements Function1 {
    public static final ActionCode22Arg21 INSTANCE = new ActionCode22Arg21();

    ActionCode22Arg21() {
        super(1);
    }

    public final void configure(NavActionBuilder action) {
        Intrinsics.checkNotNullParameter(action, "$this$action");
        action.setDestinationId(22);
        AppNavGraph.navigateWithPopUpToDefaults(action, 21, false, 2, null);
    }

    @Override
    public Object invoke(Object obj) {
        // There is no instanceof check, so passing anything but a NavActionBuilder makes this cast
        // throw ClassCastException.
        configure((NavActionBuilder) obj);
        return Unit.INSTANCE;
    }
}
