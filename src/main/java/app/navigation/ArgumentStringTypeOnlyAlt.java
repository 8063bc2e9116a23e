/*
 * Marks a navigation argument as a String with no default, as a second singleton with the same
 * effect as ArgumentStringTypeOnly.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

final class ArgumentStringTypeOnlyAlt extends Lambda implements Function1 {
    /**
     * Built once when the class loads and then reused, since configure keeps no state between
     * calls.
     */
    public static final ArgumentStringTypeOnlyAlt INSTANCE = new ArgumentStringTypeOnlyAlt();

    ArgumentStringTypeOnlyAlt() {
        super(1);
    }

    public final void configure(NavArgumentBuilder argument) {
        Intrinsics.checkNotNullParameter(argument, "$this$argument");
        argument.setType(NavType.StringType);
    }

    @Override
    public Object invoke(Object obj) {
        // An unchecked cast, so invoke accepts only an NavArgumentBuilder.
        configure((NavArgumentBuilder) obj);
        return Unit.INSTANCE;
    }
}
