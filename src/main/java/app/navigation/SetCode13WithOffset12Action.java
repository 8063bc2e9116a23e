/*
 * Configures a navigation action with destination id 13. It then passes the same builder to
 * AppNavGraph.navigateWithPopUpToDefaults with the values 12, false, 2 and null.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

final class SetCode13WithOffset12Action extends Lambda implements Function1 {
    public static final SetCode13WithOffset12Action INSTANCE = new SetCode13WithOffset12Action();

    SetCode13WithOffset12Action() {
        super(1);
    }

    public final void configureAction(NavActionBuilder action) {
        action.setDestinationId(13);
        // Runs after the destination is set and works on the same builder, so both settings end up
        // in one action.
        AppNavGraph.navigateWithPopUpToDefaults(action, 12, false, 2, null);
    }

    @Override
    public Object invoke(Object value) {
        configureAction((NavActionBuilder) value);
        return Unit.INSTANCE;
    }
}
