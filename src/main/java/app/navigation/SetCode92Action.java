/*
 * Configures a navigation action that sets only destination id 92. There is no pop-up setting.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

final class SetCode92Action extends Lambda implements Function1 {
    public static final SetCode92Action INSTANCE = new SetCode92Action();

    SetCode92Action() {
        super(1);
    }

    public final void configureAction(NavActionBuilder action) {
        action.setDestinationId(92);
    }

    @Override
    public Object invoke(Object value) {
        // Adapts the untyped Function1 call by casting to NavActionBuilder and returning
        // Unit.INSTANCE.
        configureAction((NavActionBuilder) value);
        return Unit.INSTANCE;
    }
}
