package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m2.B_2;
import m2.h_2;

/**
 * Type B_2.m with c(true), the same as ArgumentTypeMTrueBlock; the type is set before c.
 */
final class ArgumentTypeMTrueBlockThree extends Lambda implements Function1 {
    public static final ArgumentTypeMTrueBlockThree INSTANCE = new ArgumentTypeMTrueBlockThree();

    ArgumentTypeMTrueBlockThree() {
        super(1);
    }

    public final void configure(h_2 $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        $this$argument.d(B_2.m);
        $this$argument.c(true);
    }

    @Override
    public Object invoke(Object p1) {
        configure((h_2) p1);
        return Unit.INSTANCE;
    }
}
