/*
 * Declares a boolean navigation argument with default false, setting the type before the default.
 * One stateless INSTANCE is shared by all users.
 */
package app.navigation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ArgumentBoolFalse2 extends Lambda implements Function1 {
    public static final ArgumentBoolFalse2 INSTANCE = new ArgumentBoolFalse2();

    ArgumentBoolFalse2() {
        super(1);
    }

    public final void invoke(NavArgumentBuilder $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        $this$argument.setType(NavType.BoolType);
        // Because a default is present, a caller can omit this argument and false is used.
        $this$argument.setDefaultValue(Boolean.FALSE);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object argumentBuilder) {
        invoke((NavArgumentBuilder) argumentBuilder);
        return Unit.INSTANCE;
    }
}
