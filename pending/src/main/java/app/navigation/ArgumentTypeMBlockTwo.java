package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m2.B_2;
import m2.h_2;

/**
 * Argument block that sets only the type B_2.m; it is the same as ArgumentTypeMBlock, with a
 * separate INSTANCE.
 */
final class ArgumentTypeMBlockTwo extends Lambda implements Function1 {
    public static final ArgumentTypeMBlockTwo INSTANCE = new ArgumentTypeMBlockTwo();

    ArgumentTypeMBlockTwo() {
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
