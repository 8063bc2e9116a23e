package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import m2.B_2;
import m2.h_2;

/**
 * Singleton lambda identical in effect to MTypeTrueArgument: B_2.m type, then c(true).
 */
final class MTypeTrueAlternateArgument extends Lambda implements Function1 {
    public static final MTypeTrueAlternateArgument INSTANCE = new MTypeTrueAlternateArgument();

    MTypeTrueAlternateArgument() {
        super(1);
    }

    public final void configureArgument(h_2 argument) {
        argument.d(B_2.m);
        // The only c(true) call besides MTypeTrueArgument; every other c call here passes false.
        argument.c(true);
    }

    @Override
    public Object invoke(Object value) {
        configureArgument((h_2) value);
        return Unit.INSTANCE;
    }
}
