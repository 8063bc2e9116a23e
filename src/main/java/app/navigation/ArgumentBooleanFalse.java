/*
 * Configures a navigation argument as a Boolean with a default of false, so the argument may be
 * omitted and still reads as false.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

final class ArgumentBooleanFalse extends Lambda implements Function1 {
    public static final ArgumentBooleanFalse INSTANCE = new ArgumentBooleanFalse();

    ArgumentBooleanFalse() {
        super(1);
    }

    public final void configure(NavArgumentBuilder argument) {
        Intrinsics.checkNotNullParameter(argument, "$this$argument");
        argument.setType(NavType.BoolType);
        // The false here is autoboxed to Boolean, matching the BoolType set just above.
        argument.setDefaultValue(false);
    }

    @Override
    public Object invoke(Object obj) {
        configure((NavArgumentBuilder) obj);
        return Unit.INSTANCE;
    }
}
