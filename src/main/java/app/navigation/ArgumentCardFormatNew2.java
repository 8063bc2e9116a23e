/*
 * Argument-builder block typing the argument as a Parcelable CardFormatNewJson, identical to
 * ArgumentCardFormatNew. A fresh ParcelableType is created on each invocation.
 */
package app.navigation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import com.mitanix.library_access.data.json.response.CardFormatNewJson;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ArgumentCardFormatNew2 extends Lambda implements Function1 {
  public static final ArgumentCardFormatNew2 INSTANCE = new ArgumentCardFormatNew2();

  ArgumentCardFormatNew2() {
    super(1);
  }

  public final void invoke(NavArgumentBuilder argument) {
    Intrinsics.checkNotNullParameter(argument, "$this$argument");
    argument.setType(new NavType.ParcelableType(CardFormatNewJson.class));
  }

  @Override
  public Object invoke(Object o) {
    invoke((NavArgumentBuilder) o);
    return Unit.INSTANCE;
  }
}
