package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m2.f_2;

/**
 * Stateless action block passing 81 to c; a null receiver fails at the null check before c is
 * called.
 */
final class ActionId81Block extends Lambda implements Function1 {
    public static final ActionId81Block INSTANCE = new ActionId81Block();

    ActionId81Block() {
        super(1);
    }

    public final void configure(f_2 $this$action) {
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        $this$action.c(81);
    }

    @Override
    public Object invoke(Object p1) {
        configure((f_2) p1);
        return Unit.INSTANCE;
    }
}
