/*
 * Declares a nullable string navigation argument without a default; the shared stateless INSTANCE
 * is reached through invoke, which casts and forwards to configure.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

/**
 * Type NavType.StringType with c(true), the same as ArgumentTypeMTrueBlock; the type is set before c.
 */
final class ArgumentTypeMTrueBlockThree extends Lambda implements Function1 {
    public static final ArgumentTypeMTrueBlockThree INSTANCE = new ArgumentTypeMTrueBlockThree();

    ArgumentTypeMTrueBlockThree() {
        super(1);
    }

    public final void configure(NavArgumentBuilder $this$argument) {
        // A null builder fails here before the type or nullability is changed.
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        $this$argument.setType(NavType.StringType);
        $this$argument.setNullable(true);
    }

    @Override
    public Object invoke(Object p1) {
        // Any argument that is not a NavArgumentBuilder fails this cast with ClassCastException.
        configure((NavArgumentBuilder) p1);
        return Unit.INSTANCE;
    }
}
