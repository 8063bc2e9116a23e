package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m2.B_2;
import m2.h_2;

/**
 * Argument block that sets only the type B_2.m; no value is passed to b and c is not called.
 */
final class ArgumentTypeMBlockFour extends Lambda implements Function1 {
    public static final ArgumentTypeMBlockFour INSTANCE = new ArgumentTypeMBlockFour();

    ArgumentTypeMBlockFour() {
        super(1);
    }

    public final void configure(h_2 $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        $this$argument.d(B_2.m);
    }

    @Override
    public Object invoke(Object p1) {
        configure((h_2) p1);
        return Unit.INSTANCE;
    }
}
