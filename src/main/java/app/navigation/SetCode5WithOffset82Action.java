/*
 * Configures a navigation action for destination id 5. It then calls
 * AppNavGraph.navigateWithPopUpToDefaults on the same builder with 82, false, 2 and null.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

final class SetCode5WithOffset82Action extends Lambda implements Function1 {
    public static final SetCode5WithOffset82Action INSTANCE = new SetCode5WithOffset82Action();

    SetCode5WithOffset82Action() {
        super(1);
    }

    public final void configureAction(NavActionBuilder action) {
        action.setDestinationId(5);
        AppNavGraph.navigateWithPopUpToDefaults(action, 82, false, 2, null);
    }

    @Override
    public Object invoke(Object value) {
        // The cast throws ClassCastException for any argument that is not a NavActionBuilder.
        configureAction((NavActionBuilder) value);
        return Unit.INSTANCE;
    }
}
