/*
 * Configures a navigation action for destination id 5. It then passes the builder to
 * AppNavGraph.navigateWithPopUpToDefaults with 4, false, 2 and null.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

final class SetCode5WithOffset4Action extends Lambda implements Function1 {
    public static final SetCode5WithOffset4Action INSTANCE = new SetCode5WithOffset4Action();

    SetCode5WithOffset4Action() {
        super(1);
    }

    public final void configureAction(NavActionBuilder action) {
        action.setDestinationId(5);
        AppNavGraph.navigateWithPopUpToDefaults(action, 4, false, 2, null);
    }

    @Override
    public Object invoke(Object value) {
        // Delegates to configureAction after the cast and returns Unit.INSTANCE to satisfy
        // Function1.
        configureAction((NavActionBuilder) value);
        return Unit.INSTANCE;
    }
}
