/*
 * Shows a building's about card with its name, description, first gallery image or a placeholder,
 * and a logo image, and starts navigation with shared elements when the card is tapped. bind reads
 * the About value from the first AboutBuildingItem in data; an empty list or a missing building
 * only leaves the texts null. The same three views (photo, title and caption) are first passed to
 * ItemViewHelper.prepareTransition with the holder's adapter position. On click, the code reads
 * back their transition names to build the extras handed to NavigationActions.onArgumentsSet.
 */
package app.ui.holder;

import resources.Drawables;
import resources.ViewIds;

import app.config.FeatureFlags;

import app.dialog.ItemViewHelper;

import cybero.adapter.NavigationActions;

import app.content.About;
import app.content.AboutBuilding;
import app.dashboard2.WidgetContent;
import app.dashboard2.WidgetItem;
import app.ui.animation.ImageLoader;
import app.ui.animation.ImageShape;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.navigation.fragment.FragmentNavigator;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.mitanix.baseapp.domain.entity.Image;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContactCardViewHolder extends BaseViewHolder {

    private final View rootView;
    private final MaterialCardView card;
    private final TextView titleText;
    private final TextView subtitleText;
    private final ImageView logoImage;
    private final ImageView headerImage;
    private final NavigationActions listener;
    /**
     * Evaluated on the first getTargetViews call and reused afterwards, so every bind and every
     * click works on the same list instance.
     */
    private final kotlin.Lazy targetViews;

    public ContactCardViewHolder(@NonNull final View item, @NonNull final NavigationActions onActionClickListener) {
        super(item);
        this.rootView = item;
        this.listener = onActionClickListener;
        View cardItem = item.findViewById(ViewIds.cardAbout);
        this.card = (MaterialCardView) cardItem;
        this.titleText = item.findViewById(ViewIds.txtTitle);
        this.subtitleText = item.findViewById(ViewIds.txtCaption);
        this.logoImage = item.findViewById(ViewIds.imageViewPhoto);
        this.headerImage = item.findViewById(ViewIds.imageViewLogo);
        this.targetViews = kotlin.LazyKt.lazy(
            new Function0<List<? extends View>>() {
                @Override
                public final List<View> invoke() {
                    return kotlin.collections.CollectionsKt.listOf(new View[]{ContactCardViewHolder.this.logoImage, ContactCardViewHolder.this.titleText, ContactCardViewHolder.this.subtitleText});
                }
            }
        );
    }

    @Override
    public void bind(@NonNull final WidgetItem widget, @NonNull final List data, @NonNull final Function1 onHeaderClickListener) {

        // data binding
        final About about = kotlin.collections.CollectionsKt.firstOrNull((List<WidgetContent.AboutBuildingItem>) data) != null ? ((WidgetContent.AboutBuildingItem) kotlin.collections.CollectionsKt.firstOrNull((List<WidgetContent.AboutBuildingItem>) data)).getValue() : null;
        final AboutBuilding building = about != null ? about.getBuilding() : null;
        this.titleText.setText(building != null ? building.getName() : null);
        this.subtitleText.setText(building != null ? building.getDescription() : null);
        // image data binding, falling back to the placeholder
        final Image galleryImage = building != null && building.getGallery() != null ? (Image) kotlin.collections.CollectionsKt.firstOrNull(building.getGallery()) : null;
        // Only a present gallery image goes through ImageLoader; otherwise a fixed placeholder
        // drawable is set directly, replacing whatever image the recycled view was showing.
        if (galleryImage != null) {
            ImageLoader.load(
                    this.logoImage,
                    galleryImage,
                    null,
                    0,
                    16f / 9f,
                    null,
                    null,
                    null
            );
        } else {
            this.logoImage.setImageResource(Drawables.imagePlaceholder);
        }
        // The header logo does not depend on the bound data: it is resolved from the
        // BUILDING_LOGO_ABOUT image type and drawn with the SQUIRCLE shape.
        final Image image = Image.Companion.fromBuildingImageType(FeatureFlags.BuildingImageType.BUILDING_LOGO_ABOUT);
        ImageLoader.loadWithOptions(this.headerImage, image, null, 0, 0, null, ImageShape.SQUIRCLE, null);
        // prepare the shared element views
        for (View view : getTargetViews()) {
            // The adapter position is read at bind time, so a holder rebound at another position
            // gets its transition setup refreshed by that next bind.
            ItemViewHelper.INSTANCE.prepareTransition(view, null, getBindingAdapterPosition());
        }
        // click listener
        this.card.setOnClickListener(view -> {
            final FragmentNavigator.Extras.Builder builder = new FragmentNavigator.Extras.Builder();
            for (View item : getTargetViews()) {
                // A view without a transition name is registered under the empty string rather
                // than null, so addSharedElement always receives a non-null name.
                builder.addSharedElement(item, ViewCompat.getTransitionName(item) != null ? ViewCompat.getTransitionName(item) : "");
            }

            FragmentNavigator.Extras extras = builder.build();
            // The holder only supplies the shared-element extras; what happens with them is left
            // to the listener.
            this.listener.onArgumentsSet(extras);
        });
    }

    @NonNull
    private List<View> getTargetViews() {
        // The cast matches the lazy initializer, which always returns the list of the three target
        // views.
        return (List<View>) this.targetViews.getValue();
    }
}
