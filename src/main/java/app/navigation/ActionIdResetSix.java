package app.navigation;

import androidx.navigation.NavActionBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless action block for the dashboard, with the graph (1) passed explicitly as the first
 * default argument.
 */
final class ActionIdResetSix extends Lambda implements Function1 {
    public static final ActionIdResetSix INSTANCE = new ActionIdResetSix();

    ActionIdResetSix() {
        super(1);
    }

    public final void invoke(NavActionBuilder $this$action) {
        Intrinsics.checkNotNullParameter($this$action, "$this$action");
        // The destination is set first; the mask makes the 1 below take effect while the second
        // argument stays default.
        $this$action.setDestinationId(2131362489);
        // mask 2: only the second parameter takes its default value. The pop is the graph itself
        // (1): the terms go with the home page that opened them, so one home page is left.
        AppNavGraph.navigateWithPopUpToDefaults($this$action, 1, false, 2, null);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object actionBuilder) {
        invoke((NavActionBuilder) actionBuilder);
        return Unit.INSTANCE;
    }
}
