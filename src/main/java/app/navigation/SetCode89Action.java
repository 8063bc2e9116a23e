package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavActionBuilder;

/**
 * Singleton one-argument lambda that applies code 89, the same as SetCode89AlternateAction.
 */
final class SetCode89Action extends Lambda implements Function1 {
    public static final SetCode89Action INSTANCE = new SetCode89Action();

    SetCode89Action() {
        super(1);
    }

    public final void configureAction(NavActionBuilder action) {
        action.setDestinationId(89);
    }

    @Override
    public Object invoke(Object value) {
        // The cast fails with ClassCastException for any argument that is not an NavActionBuilder.
        configureAction((NavActionBuilder) value);
        return Unit.INSTANCE;
    }
}
