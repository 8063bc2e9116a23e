/*
 * Declares a nullable string navigation argument with no default; invoke casts its argument to
 * NavArgumentBuilder and calls configure, returning Unit.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

/**
 * Argument block that sets type NavType.StringType and passes true to c; it sets no value through b.
 */
final class ArgumentTypeMTrueBlock extends Lambda implements Function1 {
    public static final ArgumentTypeMTrueBlock INSTANCE = new ArgumentTypeMTrueBlock();

    ArgumentTypeMTrueBlock() {
        super(1);
    }

    public final void configure(NavArgumentBuilder $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        $this$argument.setType(NavType.StringType);
        // No default is written, so nullability is the only setting added beyond the type.
        $this$argument.setNullable(true);
    }

    @Override
    public Object invoke(Object p1) {
        // Null passes the cast and then fails the null check in configure.
        configure((NavArgumentBuilder) p1);
        return Unit.INSTANCE;
    }
}
