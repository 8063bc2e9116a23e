package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

/**
 * Singleton one-argument lambda that applies the fixed code 10 to the received action.
 */
final class SetCode10Action extends Lambda implements Function1 {
    public static final SetCode10Action INSTANCE = new SetCode10Action();

    SetCode10Action() {
        super(1);
    }

    public final void configureAction(NavActionBuilder action) {
        action.setDestinationId(10);
    }

    @Override
    public Object invoke(Object value) {
        // The cast fails with ClassCastException for any argument that is not an NavActionBuilder.
        configureAction((NavActionBuilder) value);
        return Unit.INSTANCE;
    }
}
