package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import m2.B_2;
import m2.h_2;

/**
 * Singleton lambda giving the argument the shared B_2.m type, with no further flag set.
 */
final class ConstantTypeArgument extends Lambda implements Function1 {
    public static final ConstantTypeArgument INSTANCE = new ConstantTypeArgument();

    ConstantTypeArgument() {
        super(1);
    }

    public final void configureArgument(h_2 argument) {
        // Shares the static B_2.m instance, unlike the per-call o_2 wrappers.
        argument.d(B_2.m);
    }

    @Override
    public Object invoke(Object value) {
        configureArgument((h_2) value);
        return Unit.INSTANCE;
    }
}
