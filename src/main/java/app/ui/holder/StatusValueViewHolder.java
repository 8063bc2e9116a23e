/*
 * Binds a single metric row from the first data item: name, value, description and an optional
 * status icon. The metric's type and status choose a colour and icon pair. That colour is applied
 * to the value text, the description text and the icon tint. When no icon applies, the image is
 * hidden and cleared, so a reused row does not keep an old icon.
 */
package app.ui.holder;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import metrics.model.MetricType;
import metrics.model.MetricsListItem;
import metrics.model.StatusColor;

import app.theme.ThemeColors;

import app.dashboard2.WidgetContent;
import app.dashboard2.WidgetItem;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.text.StringsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import resource.ids.ColorIds;
import resource.ids.ResourceIds;
import resource.ids.ViewIds;

import kotlin.collections.CollectionsKt;

import views.ProgressUtils;

public final class StatusValueViewHolder extends BaseViewHolder {

    private final TextView titleView;
    private final TextView valueView;
    private final TextView descriptionView;
    private final ImageView stateImage;


    public StatusValueViewHolder(View item) {
        super(item);
        titleView = item.findViewById(ViewIds.txtName);
        valueView = item.findViewById(ViewIds.txtValue);
        descriptionView = item.findViewById(ViewIds.txtDescription);
        stateImage = item.findViewById(ViewIds.imgState);

    }

    @Override
    public void bind(WidgetItem widget, List data, Function1 onHeaderClickListener) {
        // The first data element must be a MetricsItem, or the cast fails; empty data makes first
        // throw.
        WidgetContent.MetricsItem content = (WidgetContent.MetricsItem) CollectionsKt.first(data);
        MetricsListItem metric = content.getValue();
        titleView.setText(metric.getName());
        // EMPTY metrics show "-" whatever their stored value.
        valueView.setText(metric.getType() != MetricType.EMPTY ? metric.getValue() : "-");
        descriptionView.setText(metric.getDescription());

        final TextView txtValue = valueView;
        // Visibility depends on the raw value, not on the displayed text. For example, an EMPTY
        // metric with a null value gets "-" but the value view is hidden.
        ProgressUtils.setVisible(txtValue, metric.getValue() != null && !StringsKt.isBlank(metric.getValue()));


        // first: color resource, second: optional state icon
        Pair<Integer, Integer> colorResourcePair;

        // NUMBER_ONLY and EMPTY metrics use the primary text colour and no icon, ignoring their
        // status.
        boolean shouldShowConcept = CollectionsKt
                .contains(CollectionsKt.listOf(MetricType.NUMBER_ONLY, MetricType.EMPTY), metric.getType());

        if (shouldShowConcept) {
            colorResourcePair = TuplesKt.to(ColorIds.textPrimary, null);
        } else if (metric.getStatus() == StatusColor.RED) {
            colorResourcePair = TuplesKt.to(ColorIds.statusRed, ResourceIds.icStatusRed);
        } else if (metric.getStatus() == StatusColor.ORANGE) {
            colorResourcePair = TuplesKt.to(ColorIds.statusOrange, ResourceIds.icStatusOrange);
        } else if (metric.getStatus() == StatusColor.GREEN) {
            colorResourcePair = TuplesKt.to(ColorIds.statusGreen, ResourceIds.icStatusGreen);
        } else {
            colorResourcePair = TuplesKt.to(ColorIds.textPrimary, null);
        }

        int colorResource = colorResourcePair.component1();
        final TextView txtValue1 = valueView;
        Context context = txtValue1.getContext();
        txtValue1.setTextColor(ThemeColors.resolveColor(context, colorResource));
        final TextView txtDescription = descriptionView;
        Context context2 = txtDescription.getContext();
        txtDescription.setTextColor(ThemeColors.resolveColor(context2, colorResource));
        // The icon tint reads the colour resource directly rather than through ThemeColors.
        stateImage.setImageTintList(ColorStateList.valueOf(itemView.getContext().getColor(colorResource)));

        Integer imageResource = colorResourcePair.component2();
        // Holds Unit when an icon was shown and null otherwise; the null case drives the
        // hide-and-clear branch below.
        Unit resultNullChecker;
        if (imageResource != null) {
            final ImageView imgState = stateImage;
            ProgressUtils.show(imgState);
            stateImage.setImageResource(imageResource);
            resultNullChecker = Unit.INSTANCE;
        } else {
            resultNullChecker = null;
        }
        if (resultNullChecker == null) {
            final ImageView imgState1 = stateImage;
            ProgressUtils.hide(imgState1);
            final ImageView imgState2 = stateImage;
            // Clearing the drawable as well as hiding it stops a recycled row from keeping an
            // earlier icon.
            imgState2.setImageDrawable(null);
        }
    }
}
