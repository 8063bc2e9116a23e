/*
 * Binds a fixed position to clicks: each listener keeps one callback and one position and forwards
 * both, with the clicked view, on every click.
 */
package app.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface OnPositionClick {

        void onItemClick(int i, View v);
    }

    final OnPositionClick callback;

    final int position;

    public PositionClickListener(OnPositionClick callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }
}
