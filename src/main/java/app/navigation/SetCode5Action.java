/*
 * Configures a navigation action whose only setting is destination id 5. There is no AppNavGraph
 * pop-up call.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

final class SetCode5Action extends Lambda implements Function1 {
    public static final SetCode5Action INSTANCE = new SetCode5Action();

    SetCode5Action() {
        super(1);
    }

    public final void configureAction(NavActionBuilder action) {
        action.setDestinationId(5);
    }

    @Override
    public Object invoke(Object value) {
        // The cast throws ClassCastException unless the value is a NavActionBuilder.
        configureAction((NavActionBuilder) value);
        return Unit.INSTANCE;
    }
}
