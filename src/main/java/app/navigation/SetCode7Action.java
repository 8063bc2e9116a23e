/*
 * Configures a navigation action whose only setting is destination id 7. No pop-up call follows.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

final class SetCode7Action extends Lambda implements Function1 {
    public static final SetCode7Action INSTANCE = new SetCode7Action();

    SetCode7Action() {
        super(1);
    }

    public final void configureAction(NavActionBuilder action) {
        action.setDestinationId(7);
    }

    @Override
    public Object invoke(Object value) {
        // Casts, delegates and returns Unit.INSTANCE, the object Function1 requires.
        configureAction((NavActionBuilder) value);
        return Unit.INSTANCE;
    }
}
