/*
 * Marks a navigation argument as a nullable string, with the same body as ArgumentNullableString.
 * One stateless INSTANCE serves every caller.
 */
package app.navigation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ArgumentNullableStringTwo extends Lambda implements Function1 {
    public static final ArgumentNullableStringTwo INSTANCE = new ArgumentNullableStringTwo();

    ArgumentNullableStringTwo() {
        super(1);
    }

    public final void invoke(NavArgumentBuilder $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        $this$argument.setType(NavType.StringType);
        // Marking the argument nullable works here because StringType accepts null; this block
        // sets no default value.
        $this$argument.setNullable(true);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object argumentBuilder) {
        invoke((NavArgumentBuilder) argumentBuilder);
        return Unit.INSTANCE;
    }
}
