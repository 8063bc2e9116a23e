package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m2.B_2;
import m2.h_2;

/**
 * Argument block that sets type B_2.d and passes -1 to b; the int literal boxes to Integer.
 */
final class ArgumentTypeDDefaultMinusOneBlock extends Lambda implements Function1 {
    public static final ArgumentTypeDDefaultMinusOneBlock INSTANCE = new ArgumentTypeDDefaultMinusOneBlock();

    ArgumentTypeDDefaultMinusOneBlock() {
        super(1);
    }

    public final void configure(h_2 $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        $this$argument.d(B_2.d);
        // -1 is an int, so it boxes as Integer, unlike the 0L used in the B_2.g blocks.
        $this$argument.b(-1);
    }

    @Override
    public Object invoke(Object p1) {
        configure((h_2) p1);
        return Unit.INSTANCE;
    }
}
