package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import m2.f_2;

/**
 * Singleton one-argument lambda that applies the fixed code 86 to the received action.
 */
final class SetCode86Action extends Lambda implements Function1 {
    public static final SetCode86Action INSTANCE = new SetCode86Action();

    SetCode86Action() {
        super(1);
    }

    public final void configureAction(f_2 action) {
        action.c(86);
    }

    @Override
    public Object invoke(Object value) {
        // Returns Unit.INSTANCE, so the Function1 result is never null.
        configureAction((f_2) value);
        return Unit.INSTANCE;
    }
}
