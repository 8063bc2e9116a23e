/*
 * Sets destination id 2131362489 on a navigation action, then calls
 * AppNavGraph.navigateWithPopUpToDefaults with 0, false, 3 and null. It has its own stateless
 * INSTANCE.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

/**
 * Singleton lambda identical in effect to SetResourceOffset0Action: the dashboard with offset 0.
 */
final class SetResourceOffset0SecondAction extends Lambda implements Function1 {
    public static final SetResourceOffset0SecondAction INSTANCE = new SetResourceOffset0SecondAction();

    SetResourceOffset0SecondAction() {
        super(1);
    }

    public final void configureAction(NavActionBuilder action) {
        action.setDestinationId(2131362489);
        AppNavGraph.navigateWithPopUpToDefaults(action, 0, false, 3, null);
    }

    @Override
    public Object invoke(Object value) {
        // The cast throws ClassCastException unless the value is a NavActionBuilder; Unit.INSTANCE
        // is the required Function1 result.
        configureAction((NavActionBuilder) value);
        return Unit.INSTANCE;
    }
}
