/*
 * Shows a fixed three-image gallery widget with an action button. bind builds three Image entries
 * from resource URIs, with the third chosen by a feature flag, and hands them to the gallery.
 * Image taps and button clicks are forwarded to the NavigationActions given to the constructor.
 */
package app.ui.holder;

import kotlin.Unit;

import utils.PermissionChecker;

import resource.ids.ResourceIds;
import resource.ids.ViewIds;

import app.dashboard2.WidgetContent;
import app.dashboard2.WidgetItem;

import cybero.adapter.NavigationActions;

import android.content.Context;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.mitanix.baseapp.domain.entity.Image;
import com.mitanix.component_gallery.ui.view.ImageGalleryView;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import app.config.FeatureFlags;

public final class GalleryViewHolder2 extends BaseViewHolder {

    private final ImageGalleryView galleryView;
    private final MaterialButton actionButton;
    private final NavigationActions actionListener;

    public GalleryViewHolder2(View item, NavigationActions onActionClickListener) {
        super(item);

        actionListener = onActionClickListener;

        View findViewById = item.findViewById(ViewIds.gallery);
        galleryView = (ImageGalleryView) findViewById;

        View findViewById1 = item.findViewById(ViewIds.btnAction);
        actionButton = (MaterialButton) findViewById1;
    }

    @Override
    public void bind(WidgetItem widget, List data, Function1 onHeaderClickListener) {
        ImageGalleryView galleryView = this.galleryView;
        Context context = itemView.getContext();
        String str = PermissionChecker.getResourceUri(context, ResourceIds.galleryFirst);
        Context context2 = itemView.getContext();
        String str2 = PermissionChecker.getResourceUri(context2, ResourceIds.gallerySecond);
        Context context3 = itemView.getContext();
        // The flag is read on every bind, so the third image follows the current flag value
        // whenever the holder is rebound.
        String str3 = PermissionChecker.getResourceUri(context3, FeatureFlags.INSTANCE.useAlternateGallery() ? ResourceIds.galleryThirdAlternate : ResourceIds.galleryThird);
        // Each image gets a fresh id from the high 64 bits of a random UUID, so ids differ on
        // every bind; the other Image fields are left null.
        List imageList = CollectionsKt.listOf(new Image(null, null, null, null, UUID.randomUUID().getMostSignificantBits(), str, null, null, null),
                new Image(null, null, null, null, UUID.randomUUID().getMostSignificantBits(), str2, null, null, null),
                new Image(null, null, null, null, UUID.randomUUID().getMostSignificantBits(), str3, null, null, null)
                );
        ImageGalleryView gallery = galleryView;
        gallery.setImages(imageList);
        // A tap reports the picked image tagged with the NotSignedUserItem class, together with
        // the gallery's full current image list.
        gallery.setOnImageClickListener((image, extras) -> {
            getListener().onWidgetImagePicked(WidgetContent.NotSignedUserItem.class, (Image) image, gallery.getImages());
            return Unit.INSTANCE;
        });

        // Setting the listener replaces any earlier one, so repeated binds do not stack click
        // handlers.
        actionButton.setOnClickListener(view -> onActionClick(this, view));
    }

    /**
     * The clicked view is ignored; every click results in a call to onBack.
     */
    private static void onActionClick(final GalleryViewHolder2 holder, View it) {
        holder.actionListener.onBack();
    }

    private NavigationActions getListener() {
        return actionListener;
    }
}
