/*
 * Declares a boolean navigation argument with default false, exactly as ArgumentTypeKFalseBlock
 * does; invoke casts its argument to NavArgumentBuilder and calls configure.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

/**
 * Same as ArgumentTypeKFalseBlock: type NavType.BoolType and b(Boolean.FALSE), held as a separate singleton.
 */
final class ArgumentTypeKFalseBlockTwo extends Lambda implements Function1 {
    public static final ArgumentTypeKFalseBlockTwo INSTANCE = new ArgumentTypeKFalseBlockTwo();

    ArgumentTypeKFalseBlockTwo() {
        super(1);
    }

    public final void configure(NavArgumentBuilder $this$argument) {
        // Throws on a null builder before any field is set.
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        $this$argument.setType(NavType.BoolType);
        // Boolean.FALSE is a static constant, so no new object is created for the default.
        $this$argument.setDefaultValue(Boolean.FALSE);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavArgumentBuilder) p1);
        return Unit.INSTANCE;
    }
}
