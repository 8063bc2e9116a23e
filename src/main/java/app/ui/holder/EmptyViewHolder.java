/*
 * A placeholder dashboard widget holder: it keeps its root view, and its bind leaves the view
 * unchanged for any data.
 */
package app.ui.holder;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.dashboard2.WidgetItem;

public final class EmptyViewHolder extends BaseViewHolder {

    private final View containerView;

    public EmptyViewHolder(View item) {
        super(item);
        containerView = item;
    }

    @Override
    public void bind(WidgetItem widget, List data, Function1 onHeaderClickListener) {

    }

}
