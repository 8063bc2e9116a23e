/*
 * Wires the open-maps button to report a header click. Each tap sends a HeaderClickEvent for
 * WidgetType.AMENITIES_EMPTY, with null and false as its other arguments, to the callback passed
 * into the latest bind.
 */
package app.ui.holder;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.dashboard2.WidgetContent;
import app.dashboard2.WidgetItem;

import cybero.adapter.HeaderClickEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import widget.WidgetType;

import res.ViewIds;

public final class MapsButtonViewHolder extends BaseViewHolder {
    private final View itemView;
    private final MaterialButton openMapsButton;

    public MapsButtonViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "item");
        this.itemView = view;
        this.openMapsButton = (MaterialButton) view.findViewById(ViewIds.btnOpenMaps);
    }

    /**
     * Builds a new event on every tap; the clicked view is ignored.
     */
    private static final void notifyHeaderClick(Function1 function1, View view) {
        Intrinsics.checkNotNullParameter(function1, "$onHeaderClickListener");
        function1.invoke(new HeaderClickEvent(WidgetType.AMENITIES_EMPTY, null, false));
    }

    @Override
    public void bind(WidgetItem widget, List<? extends WidgetContent> data, final Function1<? super HeaderClickEvent, Unit> onHeaderClickListener) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onHeaderClickListener, "onHeaderClickListener");
        View view = this.openMapsButton;
        Intrinsics.checkNotNullExpressionValue(view, "btnOpenMaps");
        // setOnClickListener replaces the previous listener, so a rebound holder always calls the
        // newest onHeaderClickListener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                MapsButtonViewHolder.notifyHeaderClick(onHeaderClickListener, view2);
            }
        });
    }
}
