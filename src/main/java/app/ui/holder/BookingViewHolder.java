/*
 * Binds one booking to a card with a photo, location, title and a date line. It reads the first
 * content item and loads the first gallery image of the booked asset. It joins the asset's
 * location with the instance name and shows the asset name. Last, it builds the date text, either
 * as a start-to-end range or as a weekday-prefixed start, followed by the site's timezone offset
 * when one is known.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitanix.baseapp.data.json.entity.ImageJson;
import com.mitanix.baseapp.domain.entity.Image;
import com.mitanix.component_about.data.json.entity.GalleryJson;
import com.mitanix.component_booking.data.json.entity.AssetInstance;
import com.mitanix.component_booking.data.json.entity.BookingAsset;
import com.mitanix.component_booking.data.json.entity.Location;
import com.mitanix.component_booking.data.json.response.Booking;

import app.dashboard2.WidgetContent;
import app.dashboard2.WidgetItem;

import app.work.DateTimeUtils;

import cybero.adapter.HeaderClickEvent;

import app.ui.animation.ImageLoader;
import app.ui.animation.ImageSource;

import java.util.List;
import java.util.Locale;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.mapper.ImageMapper;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import res.StringIds;
import res.ViewIds;

public final class BookingViewHolder extends BaseViewHolder {
    private final TextView dateText;
    private final TextView locationText;
    private final TextView nameText;
    private final ImageView photoView;
    private final ImageView placeholderView;

    public BookingViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "item");
        this.locationText = (TextView) view.findViewById(ViewIds.textViewHeader);
        this.nameText = (TextView) view.findViewById(ViewIds.textViewTitle);
        this.dateText = (TextView) view.findViewById(ViewIds.textViewDetails);
        this.photoView = (ImageView) view.findViewById(ViewIds.imageViewPhoto);
        this.placeholderView = (ImageView) view.findViewById(ViewIds.imageViewPlaceholder);
    }

    @Override
    public void bind(WidgetItem widget, List<? extends WidgetContent> data, Function1<? super HeaderClickEvent, Unit> onHeaderClickListener) {
        Location location2;
        DateTimeZone siteTimezone;
        Intrinsics.checkNotNullParameter(widget, "widget");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onHeaderClickListener, "onHeaderClickListener");
        // Only the first element is used; CollectionsKt.first throws on an empty list, and the
        // cast fails for any other item type.
        Booking booking = ((WidgetContent.BookingItem) CollectionsKt.first((List) data)).getValue();
        ImageView imageView = this.photoView;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageViewPhoto");
        // The booked asset may be null; then the image and the name fall back to null and no
        // timezone suffix is added.
        BookingAsset bookingAsset2 = booking.getBookingAsset();
        List<GalleryJson> images = bookingAsset2 != null ? bookingAsset2.getImages() : null;
        ImageJson file = null;
        GalleryJson galleryJson = images != null ? (GalleryJson) CollectionsKt.firstOrNull((List) images) : null;
        if (galleryJson != null) {
            file = galleryJson.getFile();
        }
        Image image = file != null ? ImageMapper.INSTANCE.fromJson(file) : null;
        // Same null-tolerant image chain and load arguments as AssetViewHolder2.
        ImageLoader.load(imageView, image, null, 0.0F, 1.7777778F, TuplesKt.to(ImageSource.OTHER, this.placeholderView), null, null);
        TextView textView = this.locationText;
        StringBuilder sb = new StringBuilder();
        BookingAsset bookingAsset3 = booking.getBookingAsset();
        sb.append((bookingAsset3 == null || (location2 = bookingAsset3.getLocation()) == null) ? null : location2.getName());
        // The instance name is appended after a comma only when present; for example, location
        // "Hall A" and instance "Room 3" give "Hall A, Room 3".
        AssetInstance assetInstance = booking.getAssetInstance();
        String name = assetInstance != null ? assetInstance.getName() : null;
        if (name != null) {
            sb.append(", " + name);
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        textView.setText(string);
        TextView textView2 = this.nameText;
        BookingAsset bookingAsset4 = booking.getBookingAsset();
        textView2.setText(bookingAsset4 != null ? bookingAsset4.getName() : null);
        // The start date is formatted unconditionally, while the end date is optional, and its
        // absence selects the start-only text below.
        String strFormatDate = DateTimeUtils.formatShortDateTime(booking.getFromDate());
        DateTime toDate = booking.getToDate();
        String strFormatDate2 = toDate != null ? DateTimeUtils.formatShortDateTime(toDate) : null;
        // Pattern "E" prints the short weekday name in the device's default locale.
        DateTimeFormatter dateTimeFormatterS = DateTimeFormat.forPattern("E").withLocale(Locale.getDefault());
        TextView textView3 = this.dateText;
        // Without an end date only the start is shown, prefixed with the weekday.
        String str = strFormatDate2 == null ? textView3.getContext().getString(StringIds.bookingStart, dateTimeFormatterS.print(booking.getFromDate()) + " " + DateTimeUtils.formatMonthDay(booking.getFromDate().toLocalDate()) + " " + DateTimeUtils.formatTimeOfDay(booking.getFromDate())) : strFormatDate + " - " + strFormatDate2;
        BookingAsset bookingAsset5 = booking.getBookingAsset();
        String zoneSuffix;
        // The suffix is empty when the asset or its timezone is missing. Otherwise it is the
        // offsetString result in parentheses after a space, so a range with a zone reads "start -
        // end (offset)".
        if (bookingAsset5 == null || (siteTimezone = bookingAsset5.getSiteTimezone()) == null) {
            zoneSuffix = "";
        } else {
            zoneSuffix = " (" + DateTimeUtils.offsetString(siteTimezone) + ")";
        }
        textView3.setText(str + zoneSuffix);
    }
}
