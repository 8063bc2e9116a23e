/*
 * Declares a String navigation argument that is allowed to be null, with the same effect as
 * MTypeTrueArgument. No default value is set here.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

/**
 * Singleton lambda identical in effect to MTypeTrueArgument: NavType.StringType type, then c(true).
 */
final class MTypeTrueAlternateArgument extends Lambda implements Function1 {
    public static final MTypeTrueAlternateArgument INSTANCE = new MTypeTrueAlternateArgument();

    MTypeTrueAlternateArgument() {
        super(1);
    }

    public final void configureArgument(NavArgumentBuilder argument) {
        argument.setType(NavType.StringType);
        // Null is allowed only because StringType supports it; for a primitive type such as
        // BoolType the builder rejects a nullable argument.
        argument.setNullable(true);
    }

    @Override
    public Object invoke(Object value) {
        configureArgument((NavArgumentBuilder) value);
        return Unit.INSTANCE;
    }
}
