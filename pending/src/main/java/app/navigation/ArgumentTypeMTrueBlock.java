package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m2.B_2;
import m2.h_2;

/**
 * Argument block that sets type B_2.m and passes true to c; it sets no value through b.
 */
final class ArgumentTypeMTrueBlock extends Lambda implements Function1 {
    public static final ArgumentTypeMTrueBlock INSTANCE = new ArgumentTypeMTrueBlock();

    ArgumentTypeMTrueBlock() {
        super(1);
    }

    public final void configure(h_2 $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        // The type is set first, ahead of c, in the same order the other argument blocks use.
        $this$argument.d(B_2.m);
        $this$argument.c(true);
    }

    @Override
    public Object invoke(Object p1) {
        configure((h_2) p1);
        return Unit.INSTANCE;
    }
}
