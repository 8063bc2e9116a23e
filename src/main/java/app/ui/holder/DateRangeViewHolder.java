/*
 * Shows an invitation's text and its formatted date range, both read from the first entry of the
 * widget data. The interval goes through DateFormatter.formatRange and then
 * FrameTextFormatter.format, and a null at either step leaves the date line empty.
 */
package app.ui.holder;

import app.invitation.GuestSelection;

import app.dashboard2.WidgetItem;

import cybero.adapter.HeaderClickEvent;

import app.resources.ViewIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.joda.time.Interval;

import formatting.DateFormatter;
import formatting.FrameTextFormatter;

import app.dashboard2.WidgetContent;

public final class DateRangeViewHolder extends BaseViewHolder {

    private final TextView typeText;

    private final TextView subtitleText;

    private final TextView dateRangeText;

    public DateRangeViewHolder(@NonNull View item) {
        super(item);
        typeText = item.findViewById(ViewIds.txt_type);
        // The field names do not match the ids: subtitleText is bound to txt_title and
        // dateRangeText to txt_subtitle.
        subtitleText = item.findViewById(ViewIds.txt_title);
        dateRangeText = item.findViewById(ViewIds.txt_subtitle);
    }

    @Override
    public void bind(@NonNull WidgetItem widget, @NonNull List<? extends WidgetContent> data, @NonNull Function1<? super HeaderClickEvent, Unit> onHeaderClickListener) {
        // Only the first entry is read; an empty list makes first() throw, and an entry of another
        // kind fails the cast.
        GuestSelection guestSelection = ((WidgetContent.InvitationItem) kotlin.collections.CollectionsKt.first(data)).getValue();
        subtitleText.setText(guestSelection.getText());
        Interval interval = guestSelection.getInterval();
        // Starts as null, so setText below clears the date line whenever there is no interval or
        // no formatted text.
        String dateText = null;
        if (interval != null) {
            String intervalText = DateFormatter.INSTANCE.formatRange(dateRangeText.getContext(), interval.getStart(), interval.getEnd());
            if (intervalText != null) {
                dateText = FrameTextFormatter.format(intervalText, dateRangeText.getContext());
            }
        }
        dateRangeText.setText(dateText);
    }
}
