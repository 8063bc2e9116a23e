/*
 * Declares a Boolean navigation argument with a default of false, making it optional for callers.
 * No nullability is set, and BoolType could not accept null anyway.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

/**
 * Singleton lambda setting type NavType.BoolType and calling b(false), unlike the c calls in siblings.
 */
final class KTypeFalseArgument extends Lambda implements Function1 {
    public static final KTypeFalseArgument INSTANCE = new KTypeFalseArgument();

    KTypeFalseArgument() {
        super(1);
    }

    public final void configureArgument(NavArgumentBuilder argument) {
        argument.setType(NavType.BoolType);
        argument.setDefaultValue(false);
    }

    @Override
    public Object invoke(Object value) {
        // A non-builder argument fails the cast with ClassCastException before any setting is
        // applied.
        configureArgument((NavArgumentBuilder) value);
        return Unit.INSTANCE;
    }
}
