package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

/**
 * Singleton lambda targeting the dashboard, popping the whole graph through AppNavGraph.
 */
final class SetResourceOffset5Action extends Lambda implements Function1 {
    public static final SetResourceOffset5Action INSTANCE = new SetResourceOffset5Action();

    SetResourceOffset5Action() {
        super(1);
    }

    public final void configureAction(NavActionBuilder action) {
        action.setDestinationId(2131362489);
        // Pops the graph itself (1), inclusive: every copy of sign-in goes (an SSO redirect opens
        // a second one over the first), as does what was under it.
        AppNavGraph.navigateWithPopUpToDefaults(action, 1, false, 2, null);
    }

    @Override
    public Object invoke(Object value) {
        configureAction((NavActionBuilder) value);
        return Unit.INSTANCE;
    }
}
