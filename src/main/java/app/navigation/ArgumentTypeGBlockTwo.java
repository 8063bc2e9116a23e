/*
 * Marks a navigation argument as a long with default 0; invoke casts the untyped argument to
 * NavArgumentBuilder and runs configure on it.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

/**
 * Same as ArgumentTypeGBlock: type NavType.LongType and b(0L), where the long literal keeps the boxed value a
 * Long.
 */
final class ArgumentTypeGBlockTwo extends Lambda implements Function1 {
    public static final ArgumentTypeGBlockTwo INSTANCE = new ArgumentTypeGBlockTwo();

    ArgumentTypeGBlockTwo() {
        super(1);
    }

    public final void configure(NavArgumentBuilder $this$argument) {
        // A null builder fails here, before the type or default is set.
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        $this$argument.setType(NavType.LongType);
        $this$argument.setDefaultValue(0L);
    }

    @Override
    public Object invoke(Object p1) {
        // Anything other than a NavArgumentBuilder fails this cast.
        configure((NavArgumentBuilder) p1);
        return Unit.INSTANCE;
    }
}
