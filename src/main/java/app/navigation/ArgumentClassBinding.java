/*
 * Configures a navigation argument to hold a ScreenTab enum value, using a NavType.EnumType built
 * from the ScreenTab class.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.ScreenTab;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

final class ArgumentClassBinding extends Lambda implements Function1 {
    public static final ArgumentClassBinding INSTANCE = new ArgumentClassBinding();

    ArgumentClassBinding() {
        super(1);
    }

    public final void configure(NavArgumentBuilder argument) {
        Intrinsics.checkNotNullParameter(argument, "$this$argument");
        // A new EnumType is created on each configure call; it needs the enum class to turn a
        // stored name back into a ScreenTab constant.
        argument.setType(new NavType.EnumType(ScreenTab.class));
    }

    @Override
    public Object invoke(Object obj) {
        configure((NavArgumentBuilder) obj);
        return Unit.INSTANCE;
    }
}
