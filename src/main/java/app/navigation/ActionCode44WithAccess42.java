/*
 * Sets destination 44, then gives the builder to AppNavGraph.navigateWithPopUpToDefaults with 42,
 * false, 2 and null. The non-null check runs first, so neither step sees a null builder.
 */
package app.navigation;

import androidx.navigation.NavActionBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActionCode44WithAccess42 extends Lambda implements Function1 {
  public static final ActionCode44WithAccess42 INSTANCE = new ActionCode44WithAccess42();

  ActionCode44WithAccess42() {
    super(1);
  }

  public final void invoke(NavActionBuilder action) {
    Intrinsics.checkNotNullParameter(action, "$this$action");
    action.setDestinationId(44);
    AppNavGraph.navigateWithPopUpToDefaults(action, 42, false, 2, null);
  }

  @Override
  public Object invoke(Object o) {
    invoke((NavActionBuilder) o);
    return Unit.INSTANCE;
  }
}
