/*
 * Sets a header's action text from the first content item, a WhatNow value. NAVIGATION formats the
 * navigationAction string with the label from FeatureFlags; every other value uses its own text
 * resource, if it has one.
 */
package app.ui.holder;

import app.whatnow.WhatNow;

import android.view.View;
import android.widget.TextView;

import app.config.FeatureFlags;

import app.dashboard2.WidgetContent;
import app.dashboard2.WidgetItem;

import cybero.adapter.HeaderClickEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import res.StringIds;
import res.ViewIds;

public final class HeaderActionViewHolder extends BaseViewHolder {
    private final TextView txtAction;

    public HeaderActionViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "item");
        this.txtAction = (TextView) view.findViewById(ViewIds.txtAction);
    }

    @Override
    public void bind(WidgetItem widget, List<? extends WidgetContent> data, Function1<? super HeaderClickEvent, Unit> onHeaderClickListener) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onHeaderClickListener, "onHeaderClickListener");
        WidgetContent.WhatNowItem item = (WidgetContent.WhatNowItem) CollectionsKt.first((List) data);
        WhatNow content = item.getValue();
        switch (content) {
            case NAVIGATION: {
                TextView view = this.txtAction;
                view.setText(view.getContext().getString(StringIds.navigationAction, FeatureFlags.INSTANCE.getNavigationLabel()));
                break;
            }
            default: {
                Number number = content.getTextRes();
                // When getTextRes is null the text is not touched, so the view keeps whatever it
                // showed before.
                if (number != null) {
                    int intValue = number.intValue();
                    TextView view = this.txtAction;
                    Intrinsics.checkNotNullExpressionValue(view, "txtAction");
                    // The int overload of setText treats the value as a string resource id.
                    view.setText(intValue);
                }
                break;
            }
        }
    }
}
