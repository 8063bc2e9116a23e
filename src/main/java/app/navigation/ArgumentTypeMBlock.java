package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

/**
 * Argument block that sets only the type NavType.StringType; c and b are not called, so those stay at whatever
 * NavArgumentBuilder has by default.
 */
final class ArgumentTypeMBlock extends Lambda implements Function1 {
    public static final ArgumentTypeMBlock INSTANCE = new ArgumentTypeMBlock();

    ArgumentTypeMBlock() {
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
