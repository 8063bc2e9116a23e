/*
 * Argument-builder block that declares a String-typed navigation argument without a default value.
 * A null builder is rejected before the type is set.
 */
package app.navigation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ArgumentDefaultKeyCopy extends Lambda implements Function1 {
  public static final ArgumentDefaultKeyCopy INSTANCE = new ArgumentDefaultKeyCopy();

  ArgumentDefaultKeyCopy() {
    super(1);
  }

  public final void invoke(NavArgumentBuilder argument) {
    Intrinsics.checkNotNullParameter(argument, "$this$argument");
    argument.setType(NavType.StringType);
  }

  @Override
  public Object invoke(Object o) {
    invoke((NavArgumentBuilder) o);
    return Unit.INSTANCE;
  }
}
