package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m2.B_2;
import m2.h_2;

/**
 * Argument block that sets type B_2.k and passes Boolean.FALSE to b; the TRUE variants are
 * otherwise identical.
 */
final class ArgumentTypeKFalseBlock extends Lambda implements Function1 {
    public static final ArgumentTypeKFalseBlock INSTANCE = new ArgumentTypeKFalseBlock();

    ArgumentTypeKFalseBlock() {
        super(1);
    }

    public final void configure(h_2 $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        $this$argument.d(B_2.k);
        $this$argument.b(Boolean.FALSE);
    }

    @Override
    public Object invoke(Object p1) {
        configure((h_2) p1);
        return Unit.INSTANCE;
    }
}
