/*
 * Declares a navigation argument as a boolean defaulting to true; invoke is the Function1 entry
 * point that casts the argument, forwards it to configure and returns Unit.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

/**
 * Argument block that sets type NavType.BoolType with Boolean.TRUE passed to b; compare the Boolean.FALSE
 * variants further down.
 */
final class ArgumentTypeKTrueBlock extends Lambda implements Function1 {
    /**
     * Stateless, so one shared object serves every use.
     */
    public static final ArgumentTypeKTrueBlock INSTANCE = new ArgumentTypeKTrueBlock();

    ArgumentTypeKTrueBlock() {
        super(1);
    }

    public final void configure(NavArgumentBuilder $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        // BoolType pairs with the Boolean default written next.
        $this$argument.setType(NavType.BoolType);
        $this$argument.setDefaultValue(Boolean.TRUE);
    }

    @Override
    public Object invoke(Object p1) {
        // An argument that is not a NavArgumentBuilder throws ClassCastException here.
        configure((NavArgumentBuilder) p1);
        return Unit.INSTANCE;
    }
}
