package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

/**
 * Argument block that sets only the type NavType.StringType; it is the same as ArgumentTypeMBlock, with a
 * separate INSTANCE.
 */
final class ArgumentTypeMBlockTwo extends Lambda implements Function1 {
    public static final ArgumentTypeMBlockTwo INSTANCE = new ArgumentTypeMBlockTwo();

    ArgumentTypeMBlockTwo() {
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
