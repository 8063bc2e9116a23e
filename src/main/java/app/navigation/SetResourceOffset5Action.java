package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

/**
 * Singleton lambda targeting the dashboard, followed by offset 5 through AppNavGraph.
 */
final class SetResourceOffset5Action extends Lambda implements Function1 {
    public static final SetResourceOffset5Action INSTANCE = new SetResourceOffset5Action();

    SetResourceOffset5Action() {
        super(1);
    }

    public final void configureAction(NavActionBuilder action) {
        action.setDestinationId(2131362489);
        // A nonzero offset, so the trailing argument is 2, not the 3 paired with offset 0.
        AppNavGraph.navigateWithPopUpToDefaults(action, 5, false, 2, null);
    }

    @Override
    public Object invoke(Object value) {
        configureAction((NavActionBuilder) value);
        return Unit.INSTANCE;
    }
}
