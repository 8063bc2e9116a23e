package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m2.B_2;
import m2.h_2;

import org.joda.time.MutableInterval;

/**
 * Argument block that sets a class-typed value for Joda MutableInterval and passes true to c.
 */
final class ClassArgumentIntervalNotNullBlock extends Lambda implements Function1 {
    public static final ClassArgumentIntervalNotNullBlock INSTANCE = new ClassArgumentIntervalNotNullBlock();

    ClassArgumentIntervalNotNullBlock() {
        super(1);
    }

    public final void configure(h_2 $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        // MutableInterval is a mutable Joda type, so any instance passed as this argument can be
        // changed after it is passed.
        $this$argument.d(new B_2.q_2(MutableInterval.class));
        $this$argument.c(true);
    }

    @Override
    public Object invoke(Object p1) {
        configure((h_2) p1);
        return Unit.INSTANCE;
    }
}
