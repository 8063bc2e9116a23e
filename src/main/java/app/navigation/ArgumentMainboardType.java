/*
 * Types a navigation argument as a Parcelable ScreenTab and defaults it to ScreenTab.MAINBOARD. A
 * destination reached without this argument therefore reads MAINBOARD.
 */
package app.navigation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import app.model.ScreenTab;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ArgumentMainboardType extends Lambda implements Function1 {
  public static final ArgumentMainboardType INSTANCE = new ArgumentMainboardType();

  ArgumentMainboardType() {
    super(1);
  }

  public final void invoke(NavArgumentBuilder argument) {
    Intrinsics.checkNotNullParameter(argument, "$this$argument");
    argument.setType(new NavType.ParcelableType(ScreenTab.class));
    // The default is a ScreenTab, which agrees with the ParcelableType set just above.
    argument.setDefaultValue(ScreenTab.MAINBOARD);
  }

  @Override
  public Object invoke(Object o) {
    invoke((NavArgumentBuilder) o);
    return Unit.INSTANCE;
  }
}
