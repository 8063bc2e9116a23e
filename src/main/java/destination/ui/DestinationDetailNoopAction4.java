/*
 * One of the do-nothing callbacks that DestinationDetailContentLambda2 passes to
 * showDestinationDetailContent. invoke calls the empty onClick and returns Unit.
 */
package destination.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DestinationDetailNoopAction4 extends Lambda implements Function0 {
    public static final DestinationDetailNoopAction4 instance = new DestinationDetailNoopAction4();

    DestinationDetailNoopAction4() {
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
