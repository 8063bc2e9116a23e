package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import m2.B_2;
import m2.h_2;

/**
 * Singleton lambda setting type B_2.k and calling b(false), unlike the c calls in siblings.
 */
final class KTypeFalseArgument extends Lambda implements Function1 {
    public static final KTypeFalseArgument INSTANCE = new KTypeFalseArgument();

    KTypeFalseArgument() {
        super(1);
    }

    public final void configureArgument(h_2 argument) {
        argument.d(B_2.k);
        // This calls b, not c; the two setters are distinct, so keep the call as written.
        argument.b(false);
    }

    @Override
    public Object invoke(Object value) {
        configureArgument((h_2) value);
        return Unit.INSTANCE;
    }
}
