package app.dialog;

import Pe.Intrinsics;
import menu.MenuDialog;

/**
 * Immutable menu entry pairing a display title and position index with the listener invoked when
 * it is chosen.
 */
public final class MenuItem2 {
    private final int index;
    private final MenuDialog.OnClickListener onClickListener;
    private final String title;

    public MenuItem2(String title, int index, MenuDialog.OnClickListener onClickListener) {
        // Title and listener are required; both are checked for null before any field is assigned.
        Intrinsics.h(title, "title");
        Intrinsics.h(onClickListener, "onClickListener");
        this.title = title;
        this.index = index;
        this.onClickListener = onClickListener;
    }

    public final int getIndex() {
        return this.index;
    }

    public final MenuDialog.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    public final String getTitle() {
        return this.title;
    }
}
