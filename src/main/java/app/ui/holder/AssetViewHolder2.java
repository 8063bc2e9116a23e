/*
 * Binds one booking asset to a card. It takes the first entry of the content list and loads the
 * first gallery image into the photo view, with the placeholder view paired beside it. It then
 * fills the header view with the asset's location name and the title view with its name.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitanix.baseapp.data.json.entity.ImageJson;
import com.mitanix.baseapp.domain.entity.Image;
import com.mitanix.component_about.data.json.entity.GalleryJson;
import com.mitanix.component_booking.data.json.entity.BookingAsset;
import com.mitanix.component_booking.data.json.entity.Location;

import app.dashboard2.WidgetContent;
import app.dashboard2.WidgetItem;

import cybero.adapter.HeaderClickEvent;

import app.ui.animation.ImageLoader;
import app.ui.animation.ImageSource;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.mapper.ImageMapper;

import res.ViewIds;

public final class AssetViewHolder2 extends BaseViewHolder {
    private final ImageView photoView;
    private final ImageView placeholderView;
    private final TextView labelText;
    private final TextView locationText;
    private final TextView nameText;
    private final TextView subtitleText;

    public AssetViewHolder2(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "item");
        this.locationText = (TextView) view.findViewById(ViewIds.textViewHeader);
        this.nameText = (TextView) view.findViewById(ViewIds.textViewTitle);
        this.subtitleText = (TextView) view.findViewById(ViewIds.textViewDetails);
        this.photoView = (ImageView) view.findViewById(ViewIds.imageViewPhoto);
        this.placeholderView = (ImageView) view.findViewById(ViewIds.imageViewPlaceholder);
        this.labelText = (TextView) view.findViewById(ViewIds.textViewLabel);
    }

    @Override
    public void bind(WidgetItem widget, List<? extends WidgetContent> data, Function1<? super HeaderClickEvent, Unit> onHeaderClickListener) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onHeaderClickListener, "onHeaderClickListener");
        // Only the first element is read; CollectionsKt.first throws on an empty list, and the
        // cast fails if that element is not a BookingAssetItem.
        BookingAsset bookingAsset = ((WidgetContent.BookingAssetItem) CollectionsKt.first((List) data)).getValue();
        ImageView imageView = this.photoView;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageViewPhoto");
        List<GalleryJson> images = bookingAsset.getImages();
        // Each step of the image chain may be null (no image list, an empty list, no file). Any
        // gap yields a null Image, which is still passed to ImageLoader.load together with the
        // placeholder pair.
        GalleryJson galleryJson = images != null ? (GalleryJson) CollectionsKt.firstOrNull((List) images) : null;
        ImageJson file = galleryJson != null ? galleryJson.getFile() : null;
        Image image = file != null ? ImageMapper.INSTANCE.fromJson(file) : null;
        // Uses the same load arguments as BookingViewHolder, so both cards load their photo alike.
        ImageLoader.load(imageView, image, null, 0.0F, 1.7777778F, TuplesKt.to(ImageSource.OTHER, this.placeholderView), null, null);
        TextView textView = this.locationText;
        Location location = bookingAsset.getLocation();
        // A missing location gives setText(null), which a TextView shows as empty text.
        textView.setText(location != null ? location.getName() : null);
        this.nameText.setText(bookingAsset.getName());
    }
}
