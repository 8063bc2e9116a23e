package app.ui.holder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Callback that does nothing.
final class EmptyCallback extends Lambda<Unit> implements Function0<Unit>, Function1<Object, Unit> {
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

    // Also stands as an image load callback (the loaded flag is ignored).
    @Override
    public Unit invoke(Object loaded) {
        return invoke();
    }

    public final void noop() {
    }
}
