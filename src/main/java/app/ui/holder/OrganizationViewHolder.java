/*
 * Binds a reservation card from the first ReservationItem in data. The product attached to the
 * reservation supplies the first image, the location and the name. Each of these falls back to
 * null when no product is present. The reservation's frames are formatted into a string by
 * ReservationFrameEntity.FrameFormatter, and FrameTextFormatter then turns that string into
 * display text for the address line, using the view's context.
 */
package app.ui.holder;

import resources.ViewIds;

import formatting.FrameTextFormatter;

import app.dashboard2.WidgetContent;
import app.dashboard2.WidgetItem;
import app.reservation2.Reservation;
import app.reservation2.ReservationFrameEntity;
import app.ui.animation.ImageLoader;
import app.ui.animation.ImageSource;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mitanix.baseapp.domain.entity.Image;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OrganizationViewHolder extends BaseViewHolder {

    private final TextView locationText;
    private final TextView subtitleText;
    private final TextView addressText;
    private final ImageView photoImage;
    private final ImageView iconImage;

    public OrganizationViewHolder(@NonNull final View item) {
        super(item);
        this.locationText = item.findViewById(ViewIds.txtCaption);
        this.subtitleText = item.findViewById(ViewIds.txtTitle);
        this.addressText = item.findViewById(ViewIds.txtSubtitle);
        this.photoImage = item.findViewById(ViewIds.imageViewPhoto);
        this.iconImage = item.findViewById(ViewIds.imageViewFallback);
    }

    @Override
    public void bind(@NonNull final WidgetItem widget, @NonNull final List data, @NonNull final Function1 onHeaderClickListener) {

        // first() throws NoSuchElementException on an empty list, and the cast requires a
        // ReservationItem.
        final Reservation reservation = ((WidgetContent.ReservationItem) kotlin.collections.CollectionsKt.first(data)).getValue();

        // set the image paired with the fallback icon
        ImageLoader.load(
            this.photoImage,
            reservation.getReservationsProduct() != null && reservation.getReservationsProduct().getImages() != null ? (Image) kotlin.collections.CollectionsKt.firstOrNull(reservation.getReservationsProduct().getImages()) : null,
            null,
            0,
            16f / 9f,
            kotlin.TuplesKt.to(ImageSource.OTHER, this.iconImage),
            null,
            null
        );

        // set the texts
        this.locationText.setText(reservation.getReservationsProduct() != null ? reservation.getReservationsProduct().getLocation() : null);
        // The title view receives the product name; a missing product leaves both this and the
        // caption text null while the image call gets a null image.
        this.subtitleText.setText(reservation.getReservationsProduct() != null ? reservation.getReservationsProduct().getName() : null);
        // Formatting runs in two steps, frames to an intermediate string and then that string to
        // display text. The frames are read from the reservation itself, so this line runs whether
        // or not a product is attached.
        final String frame = ReservationFrameEntity.FrameFormatter.format(reservation.getReservationsFrames());
        // The address view's own context is passed so the formatter can resolve resources against
        // the view's configuration.
        this.addressText.setText(FrameTextFormatter.format(frame, this.addressText.getContext()));
    }
}
