/*
 * RecyclerView adapter that shows Canteen entries as photo rows and uses the final position as a
 * footer row. getItemViewType gives the last position the footer type, and onCreateViewHolder
 * builds a PhotoViewHolder or a DefaultViewHolder for the two types. PhotoViewHolder.bindData
 * fills in the name, open label, location, first image and an optional badge. PhotoDiffCallback
 * tells the base adapter which rows changed, and getClickHandler hands the base adapter the click
 * handler given to the constructor.
 */
package photolist;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import res.PhotoBindingIds;
import res.PhotoLayoutIds;
import res.TextResourceIds;

import views.ProgressUtils;

import kotlin.jvm.internal.Intrinsics;

import app.model.opening.Canteen;
import app.ui.animation.ImageLoader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import adapter.BaseItemAdapter;
import adapter.BaseItemViewHolder;

import com.mitanix.baseapp.domain.entity.Image;

import kotlin.text.StringsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PhotoListAdapter extends BaseItemAdapter {
    private Function1 onItemClick;
    /**
     * Returned by getLayoutIds: PhotoBindingIds values in this fixed order.
     */
    private List<Integer> viewTypes = CollectionsKt.listOf(Integer.valueOf(PhotoBindingIds.SUBTITLE), Integer.valueOf(PhotoBindingIds.DESCRIPTION), Integer.valueOf(PhotoBindingIds.PHOTO), Integer.valueOf(PhotoBindingIds.TITLE));

    /**
     * Old and new items count as the same row only when equals holds, and for such pairs a
     * different open label marks the row for rebinding.
     */
    public static final class PhotoDiffCallback extends DiffUtil.ItemCallback<Canteen> {
        public static final PhotoDiffCallback INSTANCE = new PhotoDiffCallback();

        @Override
        public boolean areItemsTheSame(Canteen oldItem, Canteen newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(Canteen oldItem, Canteen newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.isOpenLabel(), newItem.isOpenLabel());
        }

        private PhotoDiffCallback() {
        }
    }

    public final class PhotoViewHolder extends BaseItemViewHolder {
        private final TextView badgeText;
        private final TextView descriptionText;
        private final ImageView photoView;
        private final TextView titleText;
        private final TextView subtitleText;

        /**
         * Each view is looked up once here. bindData calls methods on all five, so each id must
         * exist in the inflated layout.
         */
        public PhotoViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.titleText = (TextView) view.findViewById(PhotoBindingIds.TITLE);
            this.subtitleText = (TextView) view.findViewById(PhotoBindingIds.SUBTITLE);
            this.descriptionText = (TextView) view.findViewById(PhotoBindingIds.DESCRIPTION);
            this.badgeText = (TextView) view.findViewById(PhotoBindingIds.BADGE);
            this.photoView = (ImageView) view.findViewById(PhotoBindingIds.PHOTO);
        }

        public void bindData(Canteen data) {
            Pair pair;
            Intrinsics.checkNotNullParameter(data, "data");
            this.titleText.setText(data.getName());
            this.subtitleText.setText(data.isOpenLabel());
            this.descriptionText.setText(data.getLocation());
            ImageView imgPhoto = this.photoView;
            Intrinsics.checkNotNullExpressionValue(imgPhoto, "imgPhoto");
            List<Image> images = data.getImages();
            // Loads only the first image, or null when the image list is null or empty; the other
            // arguments are fixed values.
            ImageLoader.load(imgPhoto, images != null ? (Image) CollectionsKt.firstOrNull(images) : null, null, 0.0f, 1.7777778f, null, null, null);
            // Badge rule: a non-blank order link shows PRIMARY_BADGE; otherwise a non-blank table
            // reservation link shows SECONDARY_BADGE; otherwise the badge is hidden. For example,
            // a blank order link with a reservation link set gives (SECONDARY_BADGE, true).
            String primaryBadge = data.getLinkOrders();
            if (primaryBadge == null || StringsKt.isBlank(primaryBadge)) {
                String secondaryBadge = data.getLinkTableReservation();
                if (secondaryBadge == null || StringsKt.isBlank(secondaryBadge)) {
                    pair = TuplesKt.to(null, Boolean.valueOf(false));
                } else {
                    pair = TuplesKt.to(Integer.valueOf(TextResourceIds.SECONDARY_BADGE), Boolean.valueOf(true));
                }
            } else {
                pair = TuplesKt.to(Integer.valueOf(TextResourceIds.PRIMARY_BADGE), Boolean.valueOf(true));
            }
            Integer badgeTextId = (Integer) pair.component1();
            boolean isVisible = ((Boolean) pair.component2()).booleanValue();
            TextView textView = this.badgeText;
            // When the badge is hidden, text set by an earlier bind is not cleared; only its
            // visibility changes.
            if (badgeTextId != null) {
                Intrinsics.checkNotNull(textView);
                textView.setText(badgeTextId.intValue());
            }
            Intrinsics.checkNotNull(textView);
            ProgressUtils.setVisible(textView, isVisible);
        }

        @Override
        public void bind(Object obj) {
            bindData((Canteen) obj);
        }
    }

    /**
     * The handler is stored as given and reaches the base adapter through getClickHandler.
     */
    public PhotoListAdapter(Function1<? super Canteen, Unit> onClick) {
        super(PhotoDiffCallback.INSTANCE);
        this.onItemClick = onClick;
    }

    @Override
    public Function1 getClickHandler() {
        return this.onItemClick;
    }

    @Override
    public List<Integer> getLayoutIds() {
        return this.viewTypes;
    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any view type other than ITEM or FOOTER ends in a thrown Throwable.
        if (viewType == PhotoLayoutIds.ITEM) {
            return new PhotoViewHolder(inflate(parent, viewType));
        }
        if (viewType == PhotoLayoutIds.FOOTER) {
            return new DefaultViewHolder(inflate(parent, viewType));
        }
        throw rethrow(new Throwable("unknown viewType"));
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer: with getItemCount() of 5, position 4 gives FOOTER
        // and positions 0 to 3 give ITEM.
        return getItemCount() == position + 1 ? PhotoLayoutIds.FOOTER : PhotoLayoutIds.ITEM;
    }

    // Throws a checked Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
