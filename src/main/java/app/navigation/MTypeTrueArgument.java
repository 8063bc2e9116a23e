package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

/**
 * Singleton lambda setting type NavType.StringType, then c(true); the other c calls in these files pass false.
 */
final class MTypeTrueArgument extends Lambda implements Function1 {
    public static final MTypeTrueArgument INSTANCE = new MTypeTrueArgument();

    MTypeTrueArgument() {
        super(1);
    }

    public final void configureArgument(NavArgumentBuilder argument) {
        argument.setType(NavType.StringType);
        // Must follow d, as in every argument setup here, so the type is set before the flag.
        argument.setNullable(true);
    }

    @Override
    public Object invoke(Object value) {
        configureArgument((NavArgumentBuilder) value);
        return Unit.INSTANCE;
    }
}
