/*
 * Configures a navigation action for destination id 2131362489. It then calls
 * AppNavGraph.navigateWithPopUpToDefaults with 27, false, 2 and null, on the same builder.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

/**
 * Singleton lambda targeting the dashboard (2131362489), followed by
 * offset 27.
 */
final class SetOtherResourceOffset27Action extends Lambda implements Function1 {
    public static final SetOtherResourceOffset27Action INSTANCE = new SetOtherResourceOffset27Action();

    SetOtherResourceOffset27Action() {
        super(1);
    }

    public final void configureAction(NavActionBuilder action) {
        action.setDestinationId(2131362489);
        AppNavGraph.navigateWithPopUpToDefaults(action, 27, false, 2, null);
    }

    @Override
    public Object invoke(Object value) {
        // invoke casts to NavActionBuilder, throwing ClassCastException on a wrong type, and
        // returns Unit.INSTANCE.
        configureAction((NavActionBuilder) value);
        return Unit.INSTANCE;
    }
}
