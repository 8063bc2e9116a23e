/*
 * A singleton no-op callback passed to showDestinationDetailContent by
 * DestinationDetailContentLambda2. invoke calls the empty onClick and returns Unit.
 */
package destination.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DestinationDetailNoopAction1 extends Lambda implements Function0 {
    public static final DestinationDetailNoopAction1 instance = new DestinationDetailNoopAction1();

    DestinationDetailNoopAction1() {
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
