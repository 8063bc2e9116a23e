/*
 * A singleton callback given to showDestinationDetailContent by DestinationDetailContentLambda2.
 * invoking it calls an empty onClick and returns Unit.
 */
package destination.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DestinationDetailNoopAction3 extends Lambda implements Function0 {
    public static final DestinationDetailNoopAction3 instance = new DestinationDetailNoopAction3();

    DestinationDetailNoopAction3() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.onClick();
        return Unit.INSTANCE;
    }

    public final void onClick() {
    }
}
