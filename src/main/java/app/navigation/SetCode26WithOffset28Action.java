/*
 * Configures a navigation action for destination id 26. It then hands the builder to
 * AppNavGraph.navigateWithPopUpToDefaults with 28, false, 2 and null.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

final class SetCode26WithOffset28Action extends Lambda implements Function1 {
    public static final SetCode26WithOffset28Action INSTANCE = new SetCode26WithOffset28Action();

    SetCode26WithOffset28Action() {
        super(1);
    }

    public final void configureAction(NavActionBuilder action) {
        action.setDestinationId(26);
        AppNavGraph.navigateWithPopUpToDefaults(action, 28, false, 2, null);
    }

    @Override
    public Object invoke(Object value) {
        // invoke only adapts the untyped Function1 call: it casts, delegates and returns
        // Unit.INSTANCE.
        configureAction((NavActionBuilder) value);
        return Unit.INSTANCE;
    }
}
