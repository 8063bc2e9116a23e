package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

/**
 * Argument block that sets type NavType.LongType and passes 0L to b; the long literal boxes as Long, not
 * Integer.
 */
final class ArgumentTypeGBlock extends Lambda implements Function1 {
    public static final ArgumentTypeGBlock INSTANCE = new ArgumentTypeGBlock();

    ArgumentTypeGBlock() {
        super(1);
    }

    public final void configure(NavArgumentBuilder $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        $this$argument.setType(NavType.LongType);
        // A 0 without the L would box to Integer and could fail to match a long-typed argument.
        $this$argument.setDefaultValue(0L);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavArgumentBuilder) p1);
        return Unit.INSTANCE;
    }
}
