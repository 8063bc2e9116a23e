/*
 * Configures a navigation argument as a Parcelable of type ScreenTab whose default is
 * ScreenTab.ABOUT; invoke casts its argument to NavArgumentBuilder and calls configure.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.ScreenTab;
import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

final class ArgumentScreenAboutBlock extends Lambda implements Function1 {
    public static final ArgumentScreenAboutBlock INSTANCE = new ArgumentScreenAboutBlock();

    ArgumentScreenAboutBlock() {
        super(1);
    }

    public final void configure(NavArgumentBuilder $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        // Type first, then default: the default ScreenTab.ABOUT is an instance of the class this
        // type is built for.
        $this$argument.setType(new NavType.ParcelableType(ScreenTab.class));
        $this$argument.setDefaultValue(ScreenTab.ABOUT);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavArgumentBuilder) p1);
        return Unit.INSTANCE;
    }
}
