/*
 * Forwards a CompoundButton's checked-state change to a shared callback, tagged with the index
 * given at construction, so one callback can tell several buttons apart by that number.
 */
package ui.listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CheckedChangeCallback callback;
    final int index;

    public CheckedChangeListener(CheckedChangeCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        callback.onChanged(index, buttonView, isChecked);
    }

    public interface CheckedChangeCallback {
        void onChanged(int index, CompoundButton button, boolean isChecked);
    }
}
