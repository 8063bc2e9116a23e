/*
 * Binds a parking-availability widget from the first data item's ParkingSpots. The share of free
 * pool spots out of the total selects one of three states (full, almost full, available). Each
 * state has its own colour and label, which are applied to the state text and to the tint of the
 * free-count badge. The badge also shows the raw free count.
 */
package app.ui.holder;

import kotlin.Pair;
import kotlin.TuplesKt;

import resource.ids.ColorIds;
import resource.ids.ResourceIds;
import resource.ids.Strings;
import resource.ids.ViewIds;

import app.theme.ThemeColors;

import app.dashboard2.WidgetContent;
import app.dashboard2.WidgetItem;

import app.model2.ParkingSpots;

import app.config.FeatureFlags;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

public final class ProgressViewHolder extends BaseViewHolder {

    private final View containerView;
    private final TextView titleView;
    private final TextView stateView;
    private final TextView valueView;

    public ProgressViewHolder(View item) {
        super(item);
        containerView = item;

        titleView = item.findViewById(ViewIds.txtTitle);
        stateView = item.findViewById(ViewIds.txtState);
        valueView = item.findViewById(ViewIds.txtFreeCount);
    }

    @Override
    public void bind(WidgetItem widget, List data, Function1 onHeaderClickListener) {
        WidgetContent.ParkingItem content = (WidgetContent.ParkingItem) CollectionsKt.first(data);
        ParkingSpots spots = content.getValue();
        // The click listener on the container is cleared on each bind, so this widget never
        // responds to taps.
        ConstraintLayout container = containerView.findViewById(ViewIds.layoutContainer);
        container.setOnClickListener(null);


        // share of free pool spots, in percent
        Long total = spots.getTotal();
        int percent;
        if (total != null) {
            float totalValue = total.longValue();
            Long free = spots.getPoolFree();
            // The division is done in float; e.g. 12 free of 80 gives 0.15, so 15 percent. With a
            // total of 0, a positive free count gives Infinity, which casts to Integer.MAX_VALUE,
            // while 0 free gives NaN, which casts to 0.
            Float ratio = free != null ? free.longValue() / totalValue : null;
            // The cast truncates, so 24.9 becomes 24; a missing free count is treated as 0
            // percent.
            percent = ratio != null ? (int) (ratio * 100) : 0;
        } else {
            percent = 0;
        }

        Pair<Integer, Integer> stateColorResourceData;
        // Thresholds: 0 or less means full (red), 1 to 24 means almost full (orange), and 25 or
        // more means available (green).
        if (percent <= 0) {
            stateColorResourceData = TuplesKt.to(ColorIds.statusRed, Strings.parkingFull);
        } else if (percent < 25) {
            stateColorResourceData = TuplesKt.to(ColorIds.statusOrange, Strings.parkingAlmostFull);
        } else {
            stateColorResourceData = TuplesKt.to(ColorIds.statusGreen, Strings.parkingAvailable);
        }

        int stateColor = stateColorResourceData.component1();
        int stateText = stateColorResourceData.component2();

        final TextView txtState = stateView;
        txtState.setText(stateText);
        // The badge tint uses the raw colour resource, while the state text colour goes through
        // ThemeColors.resolveColor.
        int color = itemView.getContext().getColor(stateColor);
        final TextView txtState2 = stateView;
        Context context = txtState2.getContext();
        txtState2.setTextColor(ThemeColors.resolveColor(context, stateColor));
        // The badge background shape is picked by a feature flag on every bind.
        valueView.setBackgroundResource(FeatureFlags.INSTANCE.useRoundedBadge() ? ResourceIds.badgeBackgroundRounded : ResourceIds.badgeBackground);
        valueView.setBackgroundTintList(ColorStateList.valueOf(color));
        TextView freeCountView = valueView;
        Long poolFree = spots.getPoolFree();
        // A missing free count leaves the badge with null text.
        freeCountView.setText(poolFree != null ? poolFree.toString() : null);
    }
}
