/*
 * Sets a NavActionBuilder's destination id to 64, then passes the same builder to
 * AppNavGraph.navigateWithPopUpToDefaults with 72, false, 2 and null. One block thus defines both
 * the target and the helper's extra settings.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

/**
 * Singleton action that targets the parking reservation list (64) and pops the back stack up to 72.
 */
final class ActionResId72 extends Lambda implements Function1 {
    public static final ActionResId72 INSTANCE = new ActionResId72();

    ActionResId72() {
        super(1);
    }

    public final void configure(NavActionBuilder action) {
        Intrinsics.checkNotNullParameter(action, "$this$action");
        action.setDestinationId(64);
        // Uses the same false, 2 and null tail as ActionCode22Arg21 and ActionResIdArg5; only the
        // first value differs.
        AppNavGraph.navigateWithPopUpToDefaults(action, 72, false, 2, null);
    }

    @Override
    public Object invoke(Object obj) {
        configure((NavActionBuilder) obj);
        return Unit.INSTANCE;
    }
}
