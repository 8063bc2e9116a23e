/*
 * Configures a navigation argument as a parcelable ScreenTab with the default ScreenTab.AMENITIES.
 * It is a one-argument Kotlin function whose stateless INSTANCE is shared.
 */
package app.navigation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.ScreenTab;

final class ArgumentAmenities extends Lambda implements Function1 {
    public static final ArgumentAmenities INSTANCE = new ArgumentAmenities();

    ArgumentAmenities() {
        super(1);
    }

    public final void invoke(NavArgumentBuilder $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        // NavType.ParcelableType needs ScreenTab to implement Parcelable, and the default
        // AMENITIES set next is a value of that same class.
        $this$argument.setType(new NavType.ParcelableType(ScreenTab.class));
        $this$argument.setDefaultValue(ScreenTab.AMENITIES);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object argumentBuilder) {
        invoke((NavArgumentBuilder) argumentBuilder);
        return Unit.INSTANCE;
    }
}
