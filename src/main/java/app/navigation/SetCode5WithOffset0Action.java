/*
 * Configures a navigation action for destination id 5. It then calls
 * AppNavGraph.navigateWithPopUpToDefaults with 0, false, 3 and null.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

final class SetCode5WithOffset0Action extends Lambda implements Function1 {
    public static final SetCode5WithOffset0Action INSTANCE = new SetCode5WithOffset0Action();

    SetCode5WithOffset0Action() {
        super(1);
    }

    public final void configureAction(NavActionBuilder action) {
        action.setDestinationId(5);
        // Passes 3 here, where the calls taking 4, 12, 26, 27, 28 or 82 pass 2.
        AppNavGraph.navigateWithPopUpToDefaults(action, 0, false, 3, null);
    }

    @Override
    public Object invoke(Object value) {
        configureAction((NavActionBuilder) value);
        return Unit.INSTANCE;
    }
}
