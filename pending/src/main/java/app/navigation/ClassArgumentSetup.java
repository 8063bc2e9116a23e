package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import app.model.ScreenTab;

import kotlin.jvm.functions.Function1;

import m2.B_2;
import m2.h_2;

/**
 * Stateless singleton lambda of arity one; the super(1) argument must match the single parameter
 * invoke accepts.
 */
final class ClassArgumentSetup extends Lambda implements Function1 {
    public static final ClassArgumentSetup INSTANCE = new ClassArgumentSetup();

    ClassArgumentSetup() {
        super(1);
    }

    public final void configureArgument(h_2 argument) {
        // Builds a fresh wrapper around the ScreenTab class on every call rather than sharing one
        // instance.
        argument.d(new B_2.o_2(ScreenTab.class));
    }

    @Override
    public Object invoke(Object value) {
        configureArgument((h_2) value);
        return Unit.INSTANCE;
    }
}
