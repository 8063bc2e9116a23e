package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

/**
 * Argument block that sets type NavType.IntType and passes -1 to b; the int literal boxes to Integer.
 */
final class ArgumentTypeDDefaultMinusOneBlock extends Lambda implements Function1 {
    public static final ArgumentTypeDDefaultMinusOneBlock INSTANCE = new ArgumentTypeDDefaultMinusOneBlock();

    ArgumentTypeDDefaultMinusOneBlock() {
        super(1);
    }

    public final void configure(NavArgumentBuilder $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        $this$argument.setType(NavType.IntType);
        // -1 is an int, so it boxes as Integer, unlike the 0L used in the NavType.LongType blocks.
        $this$argument.setDefaultValue(-1);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavArgumentBuilder) p1);
        return Unit.INSTANCE;
    }
}
