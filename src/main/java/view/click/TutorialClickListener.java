/*
 * Passes a view click on to a callback along with the position given at construction, so one
 * callback can tell apart many clicked items.
 */
package view.click;

import android.view.View;

public final class TutorialClickListener implements View.OnClickListener {

	public TutorialClickListener(TutorialClickCallback callback, int position) {
		this.callback = callback;
		this.position = position;
	}

	@Override
	public void onClick(View it) {
		callback.onItemClick(position, it);
	}

	final TutorialClickCallback callback;
	final int position;

	public interface TutorialClickCallback {
		void onItemClick(int position, View view);
	}
}
