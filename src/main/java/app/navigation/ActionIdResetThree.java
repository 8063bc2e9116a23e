package app.navigation;

import androidx.navigation.NavActionBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless action block for the dashboard with both default arguments; the body matches
 * ActionIdReset.
 */
final class ActionIdResetThree extends Lambda implements Function1 {
    public static final ActionIdResetThree INSTANCE = new ActionIdResetThree();

    ActionIdResetThree() {
        super(1);
    }

    public final void invoke(NavActionBuilder $this$action) {
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        // The destination is set on the same builder that then receives the default arguments.
        $this$action.setDestinationId(2131362489);
        // mask 3: both parameters take their default values
        AppNavGraph.navigateWithPopUpToDefaults($this$action, 0, false, 3, null);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object actionBuilder) {
        invoke((NavActionBuilder) actionBuilder);
        return Unit.INSTANCE;
    }
}
