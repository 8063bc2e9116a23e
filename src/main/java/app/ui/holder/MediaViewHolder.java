/*
 * Binds a place card from the first PlaceItem in data. It shows the place's first image when there
 * is one and otherwise its icon drawable. It also sets a caption of comma-joined category names
 * and the place name as title. The image branch and the fallback branch call show and hide on the
 * photo and placeholder views in opposite ways.
 */
package app.ui.holder;

import views.ProgressUtils;

import resources.ViewIds;

import app.content.Place;
import app.content.PlaceCategory;
import app.dashboard2.WidgetContent;
import app.dashboard2.WidgetItem;
import app.ui.animation.ImageLoader;
import app.ui.animation.ImageSource;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mitanix.baseapp.domain.entity.Image;

import java.util.List;

public final class MediaViewHolder extends BaseViewHolder {

    private final TextView titleText;
    private final TextView subtitleText;
    private final ImageView photoImage;
    private final ImageView iconImage;
    private final ImageView placeholderImage;

    public MediaViewHolder(@NonNull View item) {
        super(item);
        this.titleText = item.findViewById(ViewIds.txtCaption);
        this.subtitleText = item.findViewById(ViewIds.txtTitle);
        this.photoImage = item.findViewById(ViewIds.imageViewPhoto);
        this.iconImage = item.findViewById(ViewIds.imageViewFallback);
        this.placeholderImage = item.findViewById(ViewIds.imageViewIcon);
    }


    @Override
    public void bind(@NonNull final WidgetItem widget, @NonNull final List data, @NonNull final Function1 onHeaderClickListener) {

        // first() throws NoSuchElementException on an empty list, and the cast requires a
        // PlaceItem.
        final Place place = ((WidgetContent.PlaceItem) kotlin.collections.CollectionsKt.first(data)).getValue();

        // set the image paired with the fallback icon
        this.photoImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // unit acts as a flag: it becomes non-null only when the image branch runs, and the
        // fallback block below runs only while it is still null.
        kotlin.Unit unit = null;
        // Both a non-null list and a non-null first element are required; an empty image list
        // falls through to the icon fallback.
        if (place.getImages() != null && kotlin.collections.CollectionsKt.firstOrNull(place.getImages()) != null) {
            // image loading
            ImageLoader.loadWithOptions(this.photoImage, (Image) kotlin.collections.CollectionsKt.firstOrNull(place.getImages()), null, 0, 0, kotlin.TuplesKt.to(ImageSource.OTHER, this.iconImage), null, null);

            // view visibility
            ProgressUtils.hide(this.placeholderImage);
            ProgressUtils.show(this.photoImage);

            unit = kotlin.Unit.INSTANCE;
        }

        // fallback to default icon image if no image found
        if (unit == null) {
            Number icon = place.getIcon().getDrawableRes();
            // A null drawable resource skips setImageResource, so the placeholder view is still
            // shown but keeps whatever image it already had.
            if (icon != null) {
                this.placeholderImage.setImageResource(icon.intValue());
            }
            ProgressUtils.show(this.placeholderImage);
            ProgressUtils.hide(this.photoImage);
        }

        // set the texts
        this.titleText.setText(kotlin.collections.CollectionsKt.joinToString((Iterable) place.getCategories(), ", ", "", "", -1, "...", it -> ((PlaceCategory) it).getName()));
        // The caption above joins category names with ", " with no prefix, postfix or limit;
        // categories Cafe and Bar give "Cafe, Bar", and an empty list gives an empty string.
        this.subtitleText.setText(place.getName());
    }
}
