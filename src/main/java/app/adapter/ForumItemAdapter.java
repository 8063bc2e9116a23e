/*
 * Shows reservation products in a recycler list whose last row is a placeholder. The constructor
 * hands a shared diff callback to the base adapter and keeps the click handler that the base class
 * reads back through getClickHandler. getItemViewType decides the row kind from the position, and
 * onCreateViewHolder turns that kind into either a product holder or the base placeholder holder.
 * The product holder finds its views once when it is created and fills them in bind, while the
 * diff callback matches rows by id and compares their contents with equals.
 */
package app.adapter;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.reservation2.ReservationProduct;
import app.reservation2.ReservationType;

import app.ui.animation.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import adapter.BaseItemAdapter;
import adapter.BaseItemViewHolder;

import com.mitanix.baseapp.domain.entity.Image;

import java.util.List;

import resources.ReservationBR;
import reservation.StringIds;
import reservation.ViewIds;

import kotlin.jvm.functions.Function1;

import views.ProgressUtils;

public final class ForumItemAdapter extends BaseItemAdapter {
    /**
     * Stored as given and handed back unchanged to the base adapter through getClickHandler.
     */
    private Function1 clickHandler;

    /**
     * Fixed list of four view ids, built once in the constructor and returned as is by
     * getLayoutIds.
     */
    private List viewTypes;

    public ForumItemAdapter(Function1 clickHandler) {
        // Every adapter shares the single ItemDiffCallback instance, which holds no state.
        super(ItemDiffCallback.INSTANCE);
        this.clickHandler = clickHandler;
        this.viewTypes = CollectionsKt.listOf(Integer.valueOf(ViewIds.txtTitle), Integer.valueOf(ViewIds.txtSubtitle), Integer.valueOf(ViewIds.txtState), Integer.valueOf(ViewIds.imgPhoto));
    }

    @Override
    public Function1 getClickHandler() {
        return this.clickHandler;
    }

    @Override
    public List getLayoutIds() {
        return this.viewTypes;
    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Only the two kinds that getItemViewType returns are handled here; any other value
        // reaches the throw below.
        if (viewType == ReservationBR.productItem) {
            return new ForumItemViewHolder(inflate(viewGroup, viewType));
        }
        if (viewType == ReservationBR.placeholderItem) {
            return new BaseItemAdapter.PlaceholderViewHolder(inflate(viewGroup, viewType));
        }
        // sneakyThrow itself never returns, so the throw keyword here only gives the method no
        // path that returns normally, and the plain Throwable escapes without a throws clause.
        throw sneakyThrow(new Throwable("unknown viewType"));
    }

    // The last position shows the placeholder row.
    @Override
    public int getItemViewType(int position) {
        // Example: with getItemCount() of 4, position 3 gets the placeholder type and positions 0
        // to 2 get the product type.
        return getItemCount() == position + 1 ? ReservationBR.placeholderItem : ReservationBR.productItem;
    }

    // Throws a checked Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Row holder for one reservation product, with its child views found once and reused each time
     * a recycled row is bound again.
     */
    public static final class ForumItemViewHolder extends BaseItemViewHolder {

        private final TextView assetView;

        private final TextView titleView;

        private final TextView subtitleView;

        private final TextView stateView;

        private final ImageView photoView;

        private final ImageView iconView;


        public ForumItemViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // Each view is looked up once and cached in a final field, so bind can refill a
            // recycled row without searching the layout again.
            this.titleView = (TextView) view.findViewById(ViewIds.txtTitle);
            this.subtitleView = (TextView) view.findViewById(ViewIds.txtSubtitle);
            this.stateView = (TextView) view.findViewById(ViewIds.txtState);
            this.photoView = (ImageView) view.findViewById(ViewIds.imgPhoto);
            this.iconView = (ImageView) view.findViewById(ViewIds.imgIcon);
            this.assetView = (TextView) view.findViewById(ViewIds.txtAvailableAsset);
        }


        @Override
        public void bind(Object data) {
            // The cast is unchecked, so data that is not a ReservationProduct throws
            // ClassCastException.
            bind((ReservationProduct) data);
        }


        public void bind(ReservationProduct reservationProduct) {
            Intrinsics.checkNotNullParameter(reservationProduct, "data");
            // The location goes in the title and the name goes in the subtitle.
            this.titleView.setText(reservationProduct.getLocation());
            this.subtitleView.setText(reservationProduct.getName());
            ImageView imageView = this.photoView;
            Intrinsics.checkNotNullExpressionValue(imageView, "imgPhoto");
            List<Image> images = reservationProduct.getImages();
            // Only the first image is loaded; a null list or an empty one passes null to the
            // loader, and the other arguments are fixed values.
            ImageLoader.loadImage(imageView, images != null ? (Image) CollectionsKt.firstOrNull(images) : null, null, 0.0f, 1.7777778f);
            TextView textView = this.assetView;
            Context context = textView.getContext();
            int i2 = StringIds.availableAssets;
            Object[] objArr = new Object[1];
            Integer count = reservationProduct.getCount();
            // A null count is shown as 0. For example, a count of 7 formats the string with "7".
            objArr[0] = String.valueOf(count != null ? count.intValue() : 0);
            textView.setText(context.getString(i2, objArr));
            this.stateView.setText(reservationProduct.getStatus());
            TextView textView2 = this.assetView;
            Intrinsics.checkNotNullExpressionValue(textView2, "txtAvailableAsset");
            ReservationType type = reservationProduct.getType();
            ReservationType reservationType = ReservationType.ASSET;
            // The asset line is shown only for ASSET products and removed from the layout for
            // every other type.
            ProgressUtils.INSTANCE.setVisibleOrGone(textView2, type == reservationType);
            TextView textView3 = this.stateView;
            Intrinsics.checkNotNullExpressionValue(textView3, "txtState");
            // The state line does the reverse, but it is kept invisible rather than gone for ASSET
            // products, so the row keeps its space.
            ProgressUtils.INSTANCE.setVisibleOrInvisible(textView3, reservationProduct.getType() != reservationType);
        }
    }

    /**
     * DiffUtil callback that treats rows with equal ids as one item and redraws that item only
     * when equals reports a change.
     */
    public static final class ItemDiffCallback extends DiffUtil.ItemCallback {
        public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

        private ItemDiffCallback() {
        }

        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            // Both arguments are cast unchecked to ReservationProduct.
            return isSameContent((ReservationProduct) obj, (ReservationProduct) obj2);
        }

        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            return isSameId((ReservationProduct) obj, (ReservationProduct) obj2);
        }

        public boolean isSameContent(ReservationProduct reservationProduct, ReservationProduct reservationProduct2) {
            Intrinsics.checkNotNullParameter(reservationProduct, "oldItem");
            Intrinsics.checkNotNullParameter(reservationProduct2, "newItem");
            // Content equality comes down to ReservationProduct.equals, reached through a
            // null-tolerant compare.
            return Intrinsics.areEqual(reservationProduct, reservationProduct2);
        }

        public boolean isSameId(ReservationProduct reservationProduct, ReservationProduct reservationProduct2) {
            Intrinsics.checkNotNullParameter(reservationProduct, "oldItem");
            Intrinsics.checkNotNullParameter(reservationProduct2, "newItem");
            // DiffUtil runs this identity check first; ids that compare equal with == mark the
            // same row, whose content is then compared.
            return reservationProduct.getId() == reservationProduct2.getId();
        }
    }
}
