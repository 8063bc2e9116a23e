/*
 * Relays a view click to a ClickCallback along with a fixed index, so one callback can serve
 * several buttons; the terms and sign-up bindings both pass index 1.
 */
package ui.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final ClickCallback callback;
    final int index;

    public ClickListener(ClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    public void onClick(View view) {
        callback.onClicked(index, view);
    }

    public interface ClickCallback {
        void onClicked(int index, View view);
    }
}
