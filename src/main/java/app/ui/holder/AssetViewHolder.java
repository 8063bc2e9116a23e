/*
 * Fills a reservation card from the first element of data, which must be a ReservationProductItem.
 * The product's first image is loaded into the photo view with 16f / 9f and the fallback icon view
 * paired as ImageSource.OTHER; a null image list passes a null image. The texts come from
 * location, name and status, and the product type decides which of the count and status lines is
 * visible.
 */
package app.ui.holder;

import views.ProgressUtils;

import resources.Strings;
import resources.ViewIds;

import app.dashboard2.WidgetContent;
import app.dashboard2.WidgetItem;
import app.reservation2.ReservationProduct;
import app.reservation2.ReservationType;
import app.ui.animation.ImageLoader;
import app.ui.animation.ImageSource;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mitanix.baseapp.domain.entity.Image;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Displays a reservation product with its image, texts and asset availability.
 */
public final class AssetViewHolder extends BaseViewHolder {

    private final TextView locationText;
    private final TextView subtitleText;
    private final TextView detailText;
    private final ImageView photoImage;
    private final ImageView iconImage;
    private final TextView availabilityText;

    public AssetViewHolder(@NonNull final View item) {
        super(item);
        this.locationText = item.findViewById(ViewIds.txtCaption);
        this.subtitleText = item.findViewById(ViewIds.txtTitle);
        this.detailText = item.findViewById(ViewIds.txtSubtitle);
        this.photoImage = item.findViewById(ViewIds.imageViewPhoto);
        this.iconImage = item.findViewById(ViewIds.imageViewFallback);
        this.availabilityText = item.findViewById(ViewIds.txtAvailableAsset);
    }

    @Override
    public void bind(@NonNull final WidgetItem widget, @NonNull final List data, @NonNull final Function1 onHeaderClickListener) {

        // first() throws NoSuchElementException on an empty list, and the cast fails if the first
        // element is any other WidgetContent item.
        final ReservationProduct product = ((WidgetContent.ReservationProductItem) kotlin.collections.CollectionsKt.first(data)).getValue();

        // set the image paired with the fallback icon
        ImageLoader.load(this.photoImage, product.getImages() != null ? (Image) kotlin.collections.CollectionsKt.firstOrNull(product.getImages()) : null, null, 0, 16f / 9f, kotlin.TuplesKt.to(ImageSource.OTHER, this.iconImage), null, null);

        this.locationText.setText(product.getLocation());
        this.subtitleText.setText(product.getName());
        // The weekly status wins whenever it is non-null; the general status is shown only when
        // getWeekStatus returns null.
        this.detailText.setText(product.getWeekStatus() != null ? product.getWeekStatus() : product.getStatus());
        // A null count is formatted as "0"; a count of 3 fills the string argument with "3".
        this.availabilityText.setText(this.availabilityText.getContext().getString(Strings.availableAssetCount, String.valueOf(product.getCount() != null ? product.getCount() : 0)));

        // The count line's visibility follows "type is ASSET" and the detail line's follows the
        // opposite test, so the two views track complementary conditions.
        ProgressUtils.setVisible(this.availabilityText, product.getType() == ReservationType.ASSET);
        ProgressUtils.setVisibleIf(this.detailText, product.getType() != ReservationType.ASSET);
    }
}
