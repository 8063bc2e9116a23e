package booking.ui.components;

import Be.Unit;

import Pe.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import l0.b0_2;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Confirm action for the date dialog: it reports the picked day and then closes the dialog.
 */
final class DatePickerConfirmAction extends Lambda implements Function0 {
    final b0_2 val$datePickerState;
    final Function0 val$onDismiss;
    final Function1 val$onDateSelected;

    DatePickerConfirmAction(Function1 onDateSelected, b0_2 datePickerState, Function0 onDismiss) {
        super(0);
        this.val$onDateSelected = onDateSelected;
        this.val$datePickerState = datePickerState;
        this.val$onDismiss = onDismiss;
    }

    public final void run() {
        // The millis come from the picker state, the start of the picked day in UTC, and are wrapped
        // in a UTC DateTime; the call assumes a date has been picked.
        this.val$onDateSelected.invoke(new DateTime(this.val$datePickerState.i(), DateTimeZone.s));
        this.val$onDismiss.invoke();
    }

    @Override
    public Object invoke() {
        this.run();
        return Unit.a;
    }
}
