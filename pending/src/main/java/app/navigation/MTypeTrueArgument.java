package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import m2.B_2;
import m2.h_2;

/**
 * Singleton lambda setting type B_2.m, then c(true); the other c calls in these files pass false.
 */
final class MTypeTrueArgument extends Lambda implements Function1 {
    public static final MTypeTrueArgument INSTANCE = new MTypeTrueArgument();

    MTypeTrueArgument() {
        super(1);
    }

    public final void configureArgument(h_2 argument) {
        argument.d(B_2.m);
        // Must follow d, as in every argument setup here, so the type is set before the flag.
        argument.c(true);
    }

    @Override
    public Object invoke(Object value) {
        configureArgument((h_2) value);
        return Unit.INSTANCE;
    }
}
