package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m2.B_2;
import m2.h_2;

/**
 * Same as ArgumentTypeGBlock: type B_2.g and b(0L), where the long literal keeps the boxed value a
 * Long.
 */
final class ArgumentTypeGBlockTwo extends Lambda implements Function1 {
    public static final ArgumentTypeGBlockTwo INSTANCE = new ArgumentTypeGBlockTwo();

    ArgumentTypeGBlockTwo() {
        super(1);
    }

    public final void configure(h_2 $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        $this$argument.d(B_2.g);
        $this$argument.b(0L);
    }

    @Override
    public Object invoke(Object p1) {
        configure((h_2) p1);
        return Unit.INSTANCE;
    }
}
