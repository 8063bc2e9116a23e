/*
 * Declares a boolean navigation argument with default true, identical in effect to
 * ArgumentTypeKTrueBlock; invoke casts the untyped argument and runs configure.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

/**
 * Same as ArgumentTypeKTrueBlock: type NavType.BoolType and b(Boolean.TRUE), held in a separate singleton.
 */
final class ArgumentTypeKTrueBlockTwo extends Lambda implements Function1 {
    public static final ArgumentTypeKTrueBlockTwo INSTANCE = new ArgumentTypeKTrueBlockTwo();

    ArgumentTypeKTrueBlockTwo() {
        super(1);
    }

    public final void configure(NavArgumentBuilder $this$argument) {
        // Null is rejected here before the type or default is written.
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        $this$argument.setType(NavType.BoolType);
        // Boolean.TRUE is a static constant, so repeated configuration allocates nothing for the
        // default.
        $this$argument.setDefaultValue(Boolean.TRUE);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavArgumentBuilder) p1);
        return Unit.INSTANCE;
    }
}
