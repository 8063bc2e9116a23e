/*
 * Stateless Kotlin function object that points the navigation action builder it is given at
 * destination id 21. One shared INSTANCE serves every use.
 */
package app.navigation;

import androidx.navigation.NavActionBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActionType21 extends Lambda implements Function1 {
    public static final ActionType21 INSTANCE = new ActionType21();

    ActionType21() {
        super(1);
    }

    public final void invoke(NavActionBuilder $this$action) {
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        $this$action.setDestinationId(21);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object actionBuilder) {
        // The cast fails with ClassCastException for any argument that is not a NavActionBuilder;
        // Unit.INSTANCE is then returned as the empty result.
        invoke((NavActionBuilder) actionBuilder);
        return Unit.INSTANCE;
    }
}
