/*
 * Sets destination id 2131362489 on a NavActionBuilder, then calls
 * AppNavGraph.navigateWithPopUpToDefaults on it with 5, false, 2 and null.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

/**
 * Singleton action that targets the dashboard (2131362489) and pops the back stack up to 5.
 */
final class ActionResIdArg5 extends Lambda implements Function1 {
    public static final ActionResIdArg5 INSTANCE = new ActionResIdArg5();

    ActionResIdArg5() {
        super(1);
    }

    public final void configure(NavActionBuilder action) {
        Intrinsics.checkNotNullParameter(action, "$this$action");
        action.setDestinationId(2131362489);
        // Shares its destination with ActionResIdArg0 but passes 5 and 2 where that class passes 0
        // and 3.
        AppNavGraph.navigateWithPopUpToDefaults(action, 5, false, 2, null);
    }

    @Override
    public Object invoke(Object obj) {
        configure((NavActionBuilder) obj);
        return Unit.INSTANCE;
    }
}
