/*
 * Forwards CompoundButton check changes to a callback that also receives the position fixed at
 * construction, so one callback can serve many rows.
 */
package ui.listeners2;

import android.widget.CompoundButton;

public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {

    public interface CheckedChangeCallback {
        void onChecked(int position, CompoundButton button, boolean isChecked);
    }
    /**
     * Both values are set once at construction; a recycled button needs a new forwarder to report
     * a different position.
     */
    final CheckedChangeCallback callback;
    final int position;

    public CheckedChangeForwarder(CheckedChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        callback.onChecked(position, buttonView, isChecked);
    }
}
