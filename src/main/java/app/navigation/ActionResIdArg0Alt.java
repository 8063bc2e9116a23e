/*
 * Configures a NavActionBuilder with destination id 2131362489, then lets
 * AppNavGraph.navigateWithPopUpToDefaults add its settings with 0 as the first value.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

/**
 * Singleton action with the same body as ActionResIdArg0: it targets the dashboard and pops with 0.
 */
final class ActionResIdArg0Alt extends Lambda implements Function1 {
    /**
     * A separate singleton from the one in ActionResIdArg0, so an identity check between the two
     * returns false even though their effect on a builder is identical.
     */
    public static final ActionResIdArg0Alt INSTANCE = new ActionResIdArg0Alt();

    ActionResIdArg0Alt() {
        super(1);
    }

    public final void configure(NavActionBuilder action) {
        Intrinsics.checkNotNullParameter(action, "$this$action");
        action.setDestinationId(2131362489);
        AppNavGraph.navigateWithPopUpToDefaults(action, 0, false, 3, null);
    }

    @Override
    public Object invoke(Object obj) {
        configure((NavActionBuilder) obj);
        return Unit.INSTANCE;
    }
}
