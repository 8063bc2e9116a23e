/*
 * Renders a dashboard widget for an employee parking reservation, taken from the first element of
 * the bound data. bind shows a progress indicator according to the reservation's local-copy flag.
 * It builds a spot-details line in which the spot number and lot name are coloured. It then fills
 * the date line by reservation type: a formatted period for short-term bookings, or an "active" or
 * "from" text for long-term ones. Views are looked up once in the constructor and reused on every
 * bind.
 */
package app.ui.holder;

import views.ProgressUtils;

import resource.ids.ColorIds;
import resource.ids.Strings;
import resource.ids.ViewIds;

import app.dashboard2.WidgetContent;
import app.dashboard2.WidgetItem;

import app.model2.ParkingReservation;

import app.formatting.DateFormatter;
import formatting.FrameTextFormatter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mitanix.baseapp.domain.entity.Location;

import kotlin.text.StringsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

import kotlin.collections.CollectionsKt;

import app.work.DateTimeUtils;

public final class EmploymentViewHolder extends BaseViewHolder {

    private final TextView titleView;
    private final ProgressBar progressBar;
    private final TextView locationView;
    private final TextView dateView;

    public EmploymentViewHolder(View item) {
        super(item);

        titleView = item.findViewById(ViewIds.txtHeader);
        progressBar = item.findViewById(ViewIds.progress);
        locationView = item.findViewById(ViewIds.txtTitle);
        dateView = item.findViewById(ViewIds.txtState);
    }

    @Override
    public void bind(WidgetItem widget, List data, Function1 onHeaderClickListener) {
        // CollectionsKt.first throws on an empty list, and the cast requires the first element to
        // be a ParkingReservationItem.
        WidgetContent.ParkingReservationItem content = (WidgetContent.ParkingReservationItem) CollectionsKt.first(data);
        ParkingReservation reservation = content.getValue();

        final ProgressBar progress = progressBar;
        ProgressUtils.setVisible(progress, reservation.getLocalCopy());

        Location location = reservation.getSpot().getLocation();
        // A spot without a location yields a null lot name, which is passed as-is into the format
        // string below and skipped when colouring.
        String parkingLotName = location != null ? location.getName() : null;
        // Stays empty when the reservation type matches neither switch case, so the date view is
        // then set to empty text.
        String employmentParkingSpotText = "";
        final TextView txtLocation = locationView;
        String spotData = txtLocation.getContext().getString(Strings.spotDetails, reservation.getSpotNumber(), parkingLotName);
        SpannableString spannableSpotData = new SpannableString(spotData);
        int spotColor = locationView.getContext().getColor(ColorIds.textPrimary);

        // highlight the spot number and the lot name inside the text
        ForegroundColorSpan spotSpan = new ForegroundColorSpan(spotColor);

        // Finds the first, case-sensitive occurrence of the spot number in the formatted text;
        // only that occurrence is coloured.
        int start = StringsKt.indexOf(spannableSpotData.toString(), reservation.getSpotNumber(), 0, false);
        // The span ends one past the last character; e.g. spot "12" found at index 5 gives the
        // span 5..7.
        int end = StringsKt.indexOf(spannableSpotData.toString(), reservation.getSpotNumber(), 0, false) + reservation.getSpotNumber().length();
        spannableSpotData.setSpan(spotSpan, start, end, 0);

        // The lot name is coloured with its own span object, found by the same first-occurrence
        // search.
        if (parkingLotName != null) {
            ForegroundColorSpan lotSpan = new ForegroundColorSpan(spotColor);
            int lotStart = StringsKt.indexOf(spannableSpotData.toString(), parkingLotName, 0, false);
            int lotEnd = StringsKt.indexOf(spannableSpotData.toString(), parkingLotName, 0, false) + parkingLotName.length();
            spannableSpotData.setSpan(lotSpan, lotStart, lotEnd, 0);
        }


        txtLocation.setText(spannableSpotData);



        final TextView txtDate = dateView;
        switch (reservation.getReservationType()) {
            case EMPLOYEE_SHORT_TERM: {
                Context context = dateView.getContext();
                // Start and end are moved to the device time zone before formatting; an open-ended
                // reservation passes a null end.
                employmentParkingSpotText = DateFormatter.formatPeriod(context, DateTimeUtils.toDeviceZone(reservation.getStart()), reservation.getEnd() != null ? DateTimeUtils.toDeviceZone(reservation.getEnd()) : null);
                employmentParkingSpotText = FrameTextFormatter.format(employmentParkingSpotText, dateView.getContext());
            }
            break;
            case EMPLOYEE_LONG_TERM: {
                // A long-term booking whose start, in device time, is already past shows the
                // active text; otherwise it shows the start month and day.
                if (DateTimeUtils.toDeviceZone(reservation.getStart()).isBeforeNow()) {
                    employmentParkingSpotText = dateView.getContext().getString(Strings.longTermActive);
                } else {
                    DateTime startDate = DateTimeUtils.toDeviceZone(reservation.getStart());
                    employmentParkingSpotText = FrameTextFormatter.format(dateView.getContext().getString(Strings.longTermFrom, DateTimeUtils.formatMonthDay(startDate.toLocalDate())), dateView.getContext());
                }
            }
            break;
        }
        txtDate.setText(employmentParkingSpotText);
    }

}
