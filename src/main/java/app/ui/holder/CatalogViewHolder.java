/*
 * Binds a canteen card from the first element of data, which must be a CanteenItem. bind loads the
 * canteen's first image into the photo view with the fallback icon paired as ImageSource.OTHER,
 * passing 2 and 16f / 4.5f (about 3.56); a null image list passes a null image. It then sets the
 * name as title and the annotation as subtitle.
 */
package app.ui.holder;

import resources.ViewIds;

import app.dashboard2.WidgetContent;
import app.dashboard2.WidgetItem;
import app.model.opening.Canteen;
import app.ui.animation.ImageLoader;
import app.ui.animation.ImageSource;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mitanix.baseapp.domain.entity.Image;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CatalogViewHolder extends BaseViewHolder {

    private final TextView titleText;
    private final TextView subtitleText;
    private final ImageView photoImage;
    private final ImageView iconImage;

    public CatalogViewHolder(@NonNull View item) {
        super(item);
        this.titleText = item.findViewById(ViewIds.txtTitle);
        // The subtitle field is bound to the description view, which receives the canteen
        // annotation in bind.
        this.subtitleText = item.findViewById(ViewIds.txtDescription);
        this.photoImage = item.findViewById(ViewIds.imageViewPhoto);
        this.iconImage = item.findViewById(ViewIds.imageViewFallback);
    }

    @Override
    public void bind(@NonNull final WidgetItem widget, @NonNull final List data, @NonNull final Function1 onHeaderClickListener) {

        // first() throws on an empty list and the cast fails for any other item type, so only
        // canteen content can be routed to this holder.
        final Canteen canteen = ((WidgetContent.CanteenItem) kotlin.collections.CollectionsKt.first(data)).getValue();

        // set the image
        ImageLoader.load(this.photoImage, canteen.getImages() != null ? (Image) kotlin.collections.CollectionsKt.firstOrNull(canteen.getImages()) : null, null, 2, 16f / 4.5f, kotlin.TuplesKt.to(ImageSource.OTHER, this.iconImage), null, null);

        // set the texts
        this.titleText.setText(canteen.getName());
        this.subtitleText.setText(canteen.getAnnotation());
    }
}
