/*
 * Singleton Function1 that ignores each display mode it receives; DashboardViewModel2 wraps it as
 * a forever observer only to keep its access-state LiveData active.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpDisplayModeCallback extends Lambda implements Function1 {
    public static final NoOpDisplayModeCallback INSTANCE = new NoOpDisplayModeCallback();

    NoOpDisplayModeCallback() {
        super(1);
    }

    public final void onDisplayModeChanged(DashboardViewModel2.DashboardDisplayMode mode) {
    }

    @Override
    public Object invoke(Object obj) {
        onDisplayModeChanged((DashboardViewModel2.DashboardDisplayMode) obj);
        return Unit.INSTANCE;
    }
}
