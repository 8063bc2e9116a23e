package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import m2.B_2;
import m2.h_2;

/**
 * Singleton lambda identical in effect to KTypeFalseArgument: B_2.k type, then b(false).
 */
final class KTypeFalseAlternateArgument extends Lambda implements Function1 {
    public static final KTypeFalseAlternateArgument INSTANCE = new KTypeFalseAlternateArgument();

    KTypeFalseAlternateArgument() {
        super(1);
    }

    public final void configureArgument(h_2 argument) {
        argument.d(B_2.k);
        // This calls b, not c, exactly as KTypeFalseArgument does.
        argument.b(false);
    }

    @Override
    public Object invoke(Object value) {
        configureArgument((h_2) value);
        return Unit.INSTANCE;
    }
}
