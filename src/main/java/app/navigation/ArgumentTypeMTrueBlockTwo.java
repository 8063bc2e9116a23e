/*
 * Declares a nullable string navigation argument with no default, matching ArgumentTypeMTrueBlock;
 * invoke casts the argument to NavArgumentBuilder and delegates to configure.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

/**
 * Same as ArgumentTypeMTrueBlock: type NavType.StringType with c(true), kept as its own singleton.
 */
final class ArgumentTypeMTrueBlockTwo extends Lambda implements Function1 {
    public static final ArgumentTypeMTrueBlockTwo INSTANCE = new ArgumentTypeMTrueBlockTwo();

    ArgumentTypeMTrueBlockTwo() {
        super(1);
    }

    public final void configure(NavArgumentBuilder $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        $this$argument.setType(NavType.StringType);
        // Nullability is the only setting beyond the type; no default value is written.
        $this$argument.setNullable(true);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavArgumentBuilder) p1);
        // Function1 needs an object back, so the Unit singleton is returned.
        return Unit.INSTANCE;
    }
}
