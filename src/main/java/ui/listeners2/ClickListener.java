/*
 * Forwards View clicks to a Listener together with the position given at construction.
 */
package ui.listeners2;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final Listener callback;
    final int position;

    public interface Listener {
        void onItemClick(int position, View view);
    }

    public ClickListener(Listener callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
