package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

/**
 * Singleton one-argument lambda that applies the fixed code 20 to whatever action it receives.
 */
final class SetCode20Action extends Lambda implements Function1 {
    public static final SetCode20Action INSTANCE = new SetCode20Action();

    SetCode20Action() {
        super(1);
    }

    public final void configureAction(NavActionBuilder action) {
        action.setDestinationId(20);
    }

    @Override
    public Object invoke(Object value) {
        // The cast throws ClassCastException if the caller passes anything other than an NavActionBuilder.
        configureAction((NavActionBuilder) value);
        return Unit.INSTANCE;
    }
}
