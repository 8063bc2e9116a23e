/*
 * A zero-argument callback used as the action of the access screen layout. invoke runs the empty
 * onClick and returns Unit, so triggering it changes nothing.
 */
package destination.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DestinationAccessEmptyActionLambda extends Lambda implements Function0 {
    public static final DestinationAccessEmptyActionLambda instance = new DestinationAccessEmptyActionLambda();

    DestinationAccessEmptyActionLambda() {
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
