/*
 * Writes destination id 2131362489 into a NavActionBuilder, then runs
 * AppNavGraph.navigateWithPopUpToDefaults on it with 0, false, 3 and null.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

/**
 * Singleton action that targets the dashboard (2131362489) and pops with 0.
 */
final class ActionResIdArg0 extends Lambda implements Function1 {
    public static final ActionResIdArg0 INSTANCE = new ActionResIdArg0();

    ActionResIdArg0() {
        super(1);
    }

    public final void configure(NavActionBuilder action) {
        Intrinsics.checkNotNullParameter(action, "$this$action");
        action.setDestinationId(2131362489);
        // Passes the same helper values as ActionCode5Arg0 and ActionCode65Arg0; only the
        // destination written above differs.
        AppNavGraph.navigateWithPopUpToDefaults(action, 0, false, 3, null);
    }

    @Override
    public Object invoke(Object obj) {
        configure((NavActionBuilder) obj);
        return Unit.INSTANCE;
    }
}
