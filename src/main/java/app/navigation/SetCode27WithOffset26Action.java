/*
 * Configures a navigation action for destination id 27. It then passes the builder to
 * AppNavGraph.navigateWithPopUpToDefaults with 26, false, 2 and null.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

final class SetCode27WithOffset26Action extends Lambda implements Function1 {
    public static final SetCode27WithOffset26Action INSTANCE = new SetCode27WithOffset26Action();

    SetCode27WithOffset26Action() {
        super(1);
    }

    public final void configureAction(NavActionBuilder action) {
        action.setDestinationId(27);
        AppNavGraph.navigateWithPopUpToDefaults(action, 26, false, 2, null);
    }

    @Override
    public Object invoke(Object value) {
        // The cast throws ClassCastException if the caller passes anything other than a
        // NavActionBuilder.
        configureAction((NavActionBuilder) value);
        return Unit.INSTANCE;
    }
}
