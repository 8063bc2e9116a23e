/*
 * A one-argument callback passed to showDestinationDetailContent. invoke casts the argument to
 * DestinationRisk, so a wrong type throws a ClassCastException, and then returns Unit.
 */
package destination.ui;

import com.mitanix.component_destination.data.json.response.DestinationRisk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DestinationRiskClickLambda extends Lambda implements Function1 {
    public static final DestinationRiskClickLambda instance = new DestinationRiskClickLambda();

    DestinationRiskClickLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        this.onRiskClick((DestinationRisk)it);
        return Unit.INSTANCE;
    }

    public final void onRiskClick(DestinationRisk it) {
        // A null risk fails this check; a valid one is accepted and ignored.
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
