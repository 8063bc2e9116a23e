package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dashboard2.WidgetContent;
import app.dashboard2.WidgetItem;

import cybero.adapter.HeaderClickEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import th.a_2;

/**
 * Base of the dashboard widget holders; each subclass reads the WidgetContent subtype it expects
 * from data.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements a_2 {
    public abstract void bind(WidgetItem widget, List<? extends WidgetContent> data, Function1<? super HeaderClickEvent, Unit> onHeaderClickListener);

    public BaseViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "item");
        super(view);
    }

    /**
     * Empty by default, so subclasses need to override it only if they hold resources.
     */
    public void onRecycled() {
    }

    @Override
    public sh.a_2 getKoin() {
        return a_2.a_3.a(this);
    }
}
