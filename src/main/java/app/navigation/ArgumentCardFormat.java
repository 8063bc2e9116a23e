/*
 * Types a navigation argument as a parcelable CardFormatNewJson, with no default value and no
 * nullable flag set here. The single stateless INSTANCE is shared.
 */
package app.navigation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import com.mitanix.library_access.data.json.response.CardFormatNewJson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ArgumentCardFormat extends Lambda implements Function1 {
    public static final ArgumentCardFormat INSTANCE = new ArgumentCardFormat();

    ArgumentCardFormat() {
        super(1);
    }

    public final void invoke(NavArgumentBuilder $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        // NavType.ParcelableType requires CardFormatNewJson to implement Parcelable; the class
        // passed decides what type the value is stored and read as.
        $this$argument.setType(new NavType.ParcelableType(CardFormatNewJson.class));
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object argumentBuilder) {
        invoke((NavArgumentBuilder) argumentBuilder);
        return Unit.INSTANCE;
    }
}
