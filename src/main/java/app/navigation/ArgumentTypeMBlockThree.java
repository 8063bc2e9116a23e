package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

/**
 * Argument block that sets only the type NavType.StringType, the same as ArgumentTypeMBlock, with no value
 * passed to b and no call to c.
 */
final class ArgumentTypeMBlockThree extends Lambda implements Function1 {
    public static final ArgumentTypeMBlockThree INSTANCE = new ArgumentTypeMBlockThree();

    ArgumentTypeMBlockThree() {
        super(1);
    }

    public final void configure(NavArgumentBuilder $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        $this$argument.setType(NavType.StringType);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavArgumentBuilder) p1);
        return Unit.INSTANCE;
    }
}
