/*
 * A click handler that does nothing. It is shared as one instance and passed to the base list
 * layout by the hotdesk zone content.
 */
package booking.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* compiled from: SwpTimeSelectorCompose.kt */
final class EmptyClickLambda extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyClickLambda INSTANCE = new EmptyClickLambda();

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    EmptyClickLambda() {
        super(0);
    }

    public final void invoke2() {
    }
}
