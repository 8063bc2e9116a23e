/*
 * Makes a navigation argument a boolean that defaults to false. The stateless INSTANCE is reused
 * wherever this argument setup is needed.
 */
package app.navigation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ArgumentBoolFalse extends Lambda implements Function1 {
    public static final ArgumentBoolFalse INSTANCE = new ArgumentBoolFalse();

    ArgumentBoolFalse() {
        super(1);
    }

    public final void invoke(NavArgumentBuilder $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        // Boolean.FALSE is boxed because setDefaultValue takes an object; it matches the BoolType
        // set on the next line.
        $this$argument.setDefaultValue(Boolean.FALSE);
        $this$argument.setType(NavType.BoolType);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object argumentBuilder) {
        invoke((NavArgumentBuilder) argumentBuilder);
        return Unit.INSTANCE;
    }
}
