/*
 * Declares a Boolean navigation argument that defaults to false, so a navigate call that omits it
 * still yields false. Its effect matches KTypeFalseArgument.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

/**
 * Singleton lambda identical in effect to KTypeFalseArgument: NavType.BoolType type, then b(false).
 */
final class KTypeFalseAlternateArgument extends Lambda implements Function1 {
    public static final KTypeFalseAlternateArgument INSTANCE = new KTypeFalseAlternateArgument();

    KTypeFalseAlternateArgument() {
        super(1);
    }

    public final void configureArgument(NavArgumentBuilder argument) {
        argument.setType(NavType.BoolType);
        // Autoboxing turns false into Boolean.FALSE, the object form setDefaultValue takes; it
        // fits BoolType.
        argument.setDefaultValue(false);
    }

    @Override
    public Object invoke(Object value) {
        configureArgument((NavArgumentBuilder) value);
        return Unit.INSTANCE;
    }
}
