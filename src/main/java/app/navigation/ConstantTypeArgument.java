package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

/**
 * Singleton lambda giving the argument the shared NavType.StringType type, with no further flag set.
 */
final class ConstantTypeArgument extends Lambda implements Function1 {
    public static final ConstantTypeArgument INSTANCE = new ConstantTypeArgument();

    ConstantTypeArgument() {
        super(1);
    }

    public final void configureArgument(NavArgumentBuilder argument) {
        // Shares the static NavType.StringType instance, unlike the per-call o_2 wrappers.
        argument.setType(NavType.StringType);
    }

    @Override
    public Object invoke(Object value) {
        configureArgument((NavArgumentBuilder) value);
        return Unit.INSTANCE;
    }
}
