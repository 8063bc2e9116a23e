/*
 * Configures a navigation action that sets only destination id 90. No AppNavGraph call follows.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

final class SetCode90Action extends Lambda implements Function1 {
    public static final SetCode90Action INSTANCE = new SetCode90Action();

    SetCode90Action() {
        super(1);
    }

    public final void configureAction(NavActionBuilder action) {
        action.setDestinationId(90);
    }

    @Override
    public Object invoke(Object value) {
        // The cast throws ClassCastException for a non-builder argument; otherwise Unit.INSTANCE
        // is returned.
        configureAction((NavActionBuilder) value);
        return Unit.INSTANCE;
    }
}
