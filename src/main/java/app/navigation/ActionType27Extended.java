/*
 * Sets destination id 27 on a navigation action builder, then hands the builder to
 * AppNavGraph.navigateWithPopUpToDefaults. The first argument is defaulted and the second is
 * passed explicitly as false; one stateless INSTANCE is shared.
 */
package app.navigation;

import androidx.navigation.NavActionBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActionType27Extended extends Lambda implements Function1 {
    public static final ActionType27Extended INSTANCE = new ActionType27Extended();

    ActionType27Extended() {
        super(1);
    }

    public final void invoke(NavActionBuilder $this$action) {
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        // Mask 1 is binary 01, so bit 0 replaces the passed 0 with the first default, while bit 1
        // is clear and the false is used.
        $this$action.setDestinationId(27);
        // mask 1: only the first parameter takes its default value
        AppNavGraph.navigateWithPopUpToDefaults($this$action, 0, false, 1, null);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object actionBuilder) {
        invoke((NavActionBuilder) actionBuilder);
        return Unit.INSTANCE;
    }
}
