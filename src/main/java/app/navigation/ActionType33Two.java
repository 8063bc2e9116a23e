/*
 * Sets destination id 33 on a navigation action builder, with the same body as ActionType33. A
 * stateless INSTANCE is shared by all callers.
 */
package app.navigation;

import androidx.navigation.NavActionBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActionType33Two extends Lambda implements Function1 {
    public static final ActionType33Two INSTANCE = new ActionType33Two();

    ActionType33Two() {
        super(1);
    }

    public final void invoke(NavActionBuilder $this$action) {
        // A null builder ends here with NullPointerException, before the id is set.
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        $this$action.setDestinationId(33);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object actionBuilder) {
        invoke((NavActionBuilder) actionBuilder);
        return Unit.INSTANCE;
    }
}
