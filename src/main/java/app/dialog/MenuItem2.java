/*
 * Immutable holder for one dialog menu entry: a title, an index and a DialogItem.Listener. The
 * constructor rejects a null title or a null listener through Kotlin's parameter checks, which
 * throw before any field is set.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;
import dialogs.DialogItem;

public final class MenuItem2 {
    private final int index;
    private final DialogItem.Listener onClickListener;
    private final String title;

    public MenuItem2(String title, int index, DialogItem.Listener onClickListener) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.title = title;
        this.index = index;
        this.onClickListener = onClickListener;
    }

    public final int getIndex() {
        return this.index;
    }

    public final DialogItem.Listener getOnClickListener() {
        return this.onClickListener;
    }

    public final String getTitle() {
        return this.title;
    }
}
