/*
 * Sets a navigation argument's type to String and nothing else, so it has no default and no
 * explicit nullability setting.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

final class ArgumentStringType extends Lambda implements Function1 {
    public static final ArgumentStringType INSTANCE = new ArgumentStringType();

    ArgumentStringType() {
        super(1);
    }

    public final void configure(NavArgumentBuilder argument) {
        Intrinsics.checkNotNullParameter(argument, "$this$argument");
        // NavType.StringType is a shared constant, so no new type object is built per call, unlike
        // the enum and Parcelable argument setups.
        argument.setType(NavType.StringType);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast fails with ClassCastException if anything other than an NavArgumentBuilder is
        // passed.
        configure((NavArgumentBuilder) obj);
        return Unit.INSTANCE;
    }
}
