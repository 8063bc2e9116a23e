/*
 * A one-argument callback given to showDestinationDetailContent. invoke casts its argument to
 * TravelState, so any other type fails with a ClassCastException, and then returns Unit.
 */
package destination.ui;

import access.status.TravelState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DestinationItemClickLambda extends Lambda implements Function1 {
    public static final DestinationItemClickLambda instance = new DestinationItemClickLambda();

    DestinationItemClickLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        this.onItemClick((TravelState)it);
        return Unit.INSTANCE;
    }

    public final void onItemClick(TravelState it) {
        // Rejects null and otherwise does nothing.
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
