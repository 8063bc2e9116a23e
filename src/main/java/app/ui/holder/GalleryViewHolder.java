/*
 * Shows a fixed gallery image and, on tap, passes the first gallery image and the full image list
 * to the navigation actions. bind collects the non-null files of the first data entry's gallery
 * items into a list, and the click listener captures that list.
 */
package app.ui.holder;

import app.config.FeatureFlags;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.dashboard2.WidgetContent;

import app.dashboard2.WidgetItem;

import cybero.adapter.HeaderClickEvent;
import cybero.adapter.NavigationActions;

import app.content.Gallery2;

import app.ui.animation.ImageLoader;

import app.resources.ViewIds;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mitanix.baseapp.domain.entity.Image;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GalleryViewHolder extends BaseViewHolder {

    private final ImageView galleryImageView;

    private final NavigationActions navigationActions;

    public GalleryViewHolder(@NonNull View item, @NonNull NavigationActions onActionClickListener) {
        super(item);
        navigationActions = onActionClickListener;
        View findViewById = item.findViewById(ViewIds.img_gallery);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.galleryImageView = (ImageView) findViewById;
    }

    @Override
    public void bind(@NonNull WidgetItem widget, @NonNull List<? extends WidgetContent> data, @NonNull Function1<? super HeaderClickEvent, Unit> onHeaderClickListener) {
        // firstOrNull keeps an empty data list from throwing, and only the first entry's items are
        // read.
        WidgetContent.GalleryItem galleryItem = (WidgetContent.GalleryItem) CollectionsKt.firstOrNull(data);
        final List<Image> images;
        List items;
        // Items whose file is null are dropped, e.g. three galleries with one missing file yield a
        // list of two images.
        if (galleryItem != null && (items = galleryItem.getValue()) != null) {
            images = new ArrayList<>();
            for (Gallery2 gallery : (Iterable<Gallery2>) items) {
                Image image = gallery.getFile();
                if (image != null) {
                    images.add(image);
                }
            }
        } else {
            images = null;
        }
        // The displayed image comes from the GALLERY building image type and not from the
        // collected list, so it is the same on every bind.
        ImageLoader.loadImage(this.galleryImageView, Image.Companion.fromBuildingImageType(FeatureFlags.BuildingImageType.GALLERY), null, 0.0f, 0.0f, null, null, null);
        // The listener is replaced on every bind and does nothing when there was no gallery item
        // or no collected image; otherwise the first image is passed as the selection along with
        // the whole list.
        this.galleryImageView.setOnClickListener(view -> {
            if (images != null) {
                final Image image = (Image) CollectionsKt.firstOrNull(images);
                if (image != null) {
                    navigationActions.onWidgetImageSelected(WidgetContent.GalleryItem.class, image, images);
                }
            }
        });
    }
}
