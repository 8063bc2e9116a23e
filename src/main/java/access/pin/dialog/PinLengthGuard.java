/*
 * Filters text-field edits on the PIN entry screen. A proposed value reaches the view model's
 * setPin only when its length does not exceed the PIN length of the card format captured at
 * construction.
 */
package access.pin.dialog;

import com.mitanix.component_access.ui.viewmodel.AccessPinDialogViewModel;
import com.mitanix.library_access.data.json.response.CardFormatMetaJson;
import com.mitanix.library_access.data.json.response.CardFormatNewJson;
import com.mitanix.library_access.data.json.response.CardFormatPinJson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Accepts a new PIN value only while it fits the card format's PIN length
final class PinLengthGuard extends Lambda<Unit> implements Function1<String, Unit> {

    final CardFormatNewJson cardFormatJson;

    final AccessPinDialogViewModel viewModel;

    PinLengthGuard(CardFormatNewJson cardFormatNewJson, AccessPinDialogViewModel accessPinDialogViewModel) {
        super(1);
        this.cardFormatJson = cardFormatNewJson;
        this.viewModel = accessPinDialogViewModel;
    }

    /**
     * A missing format, meta, pin or length gives maxLength 0, so only an empty value passes. With
     * a length of 4, "1234" is stored and "12345" is ignored, leaving the view model's PIN
     * unchanged.
     */
    public final void onValueChanged(String newValue) {
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        int length = newValue.length();
        CardFormatNewJson json = this.cardFormatJson;
        CardFormatMetaJson meta;
        CardFormatPinJson pin;
        Integer pinLength;
        int maxLength;
        if (json != null && (meta = json.getMeta()) != null && (pin = meta.getPin()) != null
                && (pinLength = pin.getLength()) != null) {
            maxLength = pinLength;
        } else {
            maxLength = 0;
        }
        if (length <= maxLength) {
            this.viewModel.setPin(newValue);
        }
    }

    @Override
    public Unit invoke(String str) {
        onValueChanged(str);
        return Unit.INSTANCE;
    }
}
