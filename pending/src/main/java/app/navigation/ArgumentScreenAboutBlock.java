package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.ScreenTab;
import m2.B_2;
import m2.h_2;

/**
 * Argument block that sets an enum-typed argument for ScreenTab and passes ScreenTab.ABOUT to b.
 */
final class ArgumentScreenAboutBlock extends Lambda implements Function1 {
    public static final ArgumentScreenAboutBlock INSTANCE = new ArgumentScreenAboutBlock();

    ArgumentScreenAboutBlock() {
        super(1);
    }

    public final void configure(h_2 $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        // The class given here has to match the type of the value passed to b, which is a
        // ScreenTab constant.
        $this$argument.d(new B_2.o_2(ScreenTab.class));
        $this$argument.b(ScreenTab.ABOUT);
    }

    @Override
    public Object invoke(Object p1) {
        configure((h_2) p1);
        return Unit.INSTANCE;
    }
}
