package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m2.B_2;
import m2.h_2;

/**
 * Argument block that sets type B_2.g and passes 0L to b; the long literal boxes as Long, not
 * Integer.
 */
final class ArgumentTypeGBlock extends Lambda implements Function1 {
    public static final ArgumentTypeGBlock INSTANCE = new ArgumentTypeGBlock();

    ArgumentTypeGBlock() {
        super(1);
    }

    public final void configure(h_2 $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        $this$argument.d(B_2.g);
        // A 0 without the L would box to Integer and could fail to match a long-typed argument.
        $this$argument.b(0L);
    }

    @Override
    public Object invoke(Object p1) {
        configure((h_2) p1);
        return Unit.INSTANCE;
    }
}
