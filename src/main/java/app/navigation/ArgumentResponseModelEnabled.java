/*
 * Declares a navigation argument holding a Serializable LicensePlate that may be null. No default
 * value is set, so the builder's own default handling applies.
 */
package app.navigation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import app.model2.LicensePlate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ArgumentResponseModelEnabled extends Lambda implements Function1 {
  public static final ArgumentResponseModelEnabled INSTANCE = new ArgumentResponseModelEnabled();

  ArgumentResponseModelEnabled() {
    super(1);
  }

  public final void invoke(NavArgumentBuilder argument) {
    Intrinsics.checkNotNullParameter(argument, "$this$argument");
    // Uses SerializableType rather than ParcelableType, so LicensePlate is passed through Java
    // serialization.
    argument.setType(new NavType.SerializableType(LicensePlate.class));
    argument.setNullable(true);
  }

  @Override
  public Object invoke(Object o) {
    invoke((NavArgumentBuilder) o);
    return Unit.INSTANCE;
  }
}
