/*
 * A no-argument function that, on each invocation, reads two values from the stored picker state
 * and passes them to onConfirm.
 */
package booking.ui.components;

import Be.Unit;

import Pe.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import l0.U1_2;

final class TimePickerConfirmAction extends Lambda implements Function0 {
    final Function2 val$onConfirm;
    final U1_2 val$timePickerState;

    TimePickerConfirmAction(Function2 onConfirm, U1_2 timePickerState) {
        super(0);
        this.val$onConfirm = onConfirm;
        this.val$timePickerState = timePickerState;
    }

    public final void run() {
        // Both values are read at call time, not at construction, so later state changes are seen.
        this.val$onConfirm.invoke(this.val$timePickerState.g(), this.val$timePickerState.j());
    }

    @Override
    public Object invoke() {
        this.run();
        return Unit.a;
    }
}
