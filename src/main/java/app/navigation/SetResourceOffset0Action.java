/*
 * Configures a navigation action for destination id 2131362489. It then passes the builder to
 * AppNavGraph.navigateWithPopUpToDefaults with 0, false, 3 and null.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

/**
 * Singleton lambda targeting the dashboard (2131362489), followed by offset 0 through
 * AppNavGraph.
 */
final class SetResourceOffset0Action extends Lambda implements Function1 {
    public static final SetResourceOffset0Action INSTANCE = new SetResourceOffset0Action();

    SetResourceOffset0Action() {
        super(1);
    }

    public final void configureAction(NavActionBuilder action) {
        action.setDestinationId(2131362489);
        // Uses 3 like SetCode5WithOffset0Action, where the calls taking nonzero values such as 12
        // or 27 pass 2.
        AppNavGraph.navigateWithPopUpToDefaults(action, 0, false, 3, null);
    }

    @Override
    public Object invoke(Object value) {
        configureAction((NavActionBuilder) value);
        return Unit.INSTANCE;
    }
}
