package app.ui.holder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Callback that does nothing.
final class EmptyCallback extends Lambda implements Function0<Unit> {
    /**
     * One shared instance, since the callback holds no state.
     */
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    EmptyCallback() {
        super(0);
    }

    @Override
    public Unit invoke() {
        noop();
        return Unit.INSTANCE;
    }

    public final void noop() {
    }
}
