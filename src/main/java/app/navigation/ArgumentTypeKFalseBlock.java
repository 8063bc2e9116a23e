/*
 * Declares a navigation argument as a boolean defaulting to false; the shared INSTANCE keeps no
 * state, and invoke casts its argument before calling configure.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

/**
 * Argument block that sets type NavType.BoolType and passes Boolean.FALSE to b; the TRUE variants are
 * otherwise identical.
 */
final class ArgumentTypeKFalseBlock extends Lambda implements Function1 {
    public static final ArgumentTypeKFalseBlock INSTANCE = new ArgumentTypeKFalseBlock();

    ArgumentTypeKFalseBlock() {
        super(1);
    }

    public final void configure(NavArgumentBuilder $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        // The type goes on first, and the default written next is a Boolean, matching BoolType.
        $this$argument.setType(NavType.BoolType);
        $this$argument.setDefaultValue(Boolean.FALSE);
    }

    @Override
    public Object invoke(Object p1) {
        // Null passes the cast but fails the null check in configure.
        configure((NavArgumentBuilder) p1);
        return Unit.INSTANCE;
    }
}
