/*
 * Sets a navigation argument to the boolean type with default true. It is a stateless one-argument
 * Kotlin function exposed as one shared INSTANCE.
 */
package app.navigation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ArgumentBoolTrueTwo extends Lambda implements Function1 {
    public static final ArgumentBoolTrueTwo INSTANCE = new ArgumentBoolTrueTwo();

    ArgumentBoolTrueTwo() {
        super(1);
    }

    public final void invoke(NavArgumentBuilder $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        $this$argument.setType(NavType.BoolType);
        // A default of Boolean.TRUE lets callers omit the argument and still receive true.
        $this$argument.setDefaultValue(Boolean.TRUE);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object argumentBuilder) {
        invoke((NavArgumentBuilder) argumentBuilder);
        return Unit.INSTANCE;
    }
}
