/*
 * A no-argument function that forwards each invocation to the stored onDismiss callback.
 */
package booking.ui.components;

import Be.Unit;

import Pe.Lambda;

import kotlin.jvm.functions.Function0;

final class TimePickerDismissAction extends Lambda implements Function0 {
    final Function0 val$onDismiss;

    TimePickerDismissAction(Function0 onDismiss) {
        super(0);
        this.val$onDismiss = onDismiss;
    }

    public final void run() {
        // Any result from onDismiss is dropped; invoke returns Unit.a instead.
        this.val$onDismiss.invoke();
    }

    @Override
    public Object invoke() {
        this.run();
        return Unit.a;
    }
}
