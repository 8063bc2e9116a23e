/*
 * Base for every widget holder here. Callers pass bind the widget, its content list and a
 * header-click callback. onRecycled is an empty hook that subclasses may override, and getKoin
 * uses Koin's default component lookup.
 */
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

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
    public abstract void bind(WidgetItem widget, List<? extends WidgetContent> data, Function1<? super HeaderClickEvent, Unit> onHeaderClickListener);

    public BaseViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "item");
    }

    public void onRecycled() {
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
