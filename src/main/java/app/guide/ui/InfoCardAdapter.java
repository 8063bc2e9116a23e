/*
 * Shows guides as cards in a list whose last position is a footer row. The constructor gives the
 * base adapter the diff callback, an unchecked click handler and the title, subtitle and photo
 * view ids. getItemViewType chooses between a card and the footer by position, and
 * onCreateViewHolder builds the matching holder. Each card holder loads the guide's cover image,
 * with the icon view paired to ImageSource.GUIDE, and fills two text views.
 */
package app.guide.ui;

import adapter.BaseItemAdapter;
import adapter.BaseItemViewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import app.content.Guide;
import app.ui.animation.ImageLoader;
import app.ui.animation.ImageSource;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import res.LayoutIds;
import res.ViewIds;

public final class InfoCardAdapter extends BaseItemAdapter {

    private Function1 clickHandler;
    private List layoutIds;

    public InfoCardAdapter(Function1 function) {
        super(InfoCardAdapter.InfoCardDiffCallback.instance);
        this.clickHandler = function;
        this.layoutIds = CollectionsKt.listOf(new Integer[]{ViewIds.TITLE, ViewIds.SUBTITLE, ViewIds.PHOTO});
    }

    @Override
    public Function1 getClickHandler() {
        return this.clickHandler;
    }

    @Override
    public List getLayoutIds() {
        return this.layoutIds;
    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            Intrinsics.checkNotNullParameter(parent, "parent");
            BaseItemViewHolder holder;
            // Only GUIDE_ITEM and FOOTER are accepted, the two kinds getItemViewType returns;
            // anything else throws an undeclared Throwable through rethrow.
            if (viewType == LayoutIds.GUIDE_ITEM) {
                holder = new InfoCardAdapter.InfoCardViewHolder(this.createItemView(parent, viewType));
            } else {
                if (viewType != LayoutIds.FOOTER) {
                    throw new Throwable("unknown viewType");
                }

                holder = new BaseItemAdapter.EmptyViewHolder(this.createItemView(parent, viewType));
            }

            return holder;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer takes the last position: for 3 items, positions 0 and 1 are cards and 2 is
        // the footer; with one item there is no card.
        return this.getItemCount() == position + 1 ? LayoutIds.FOOTER : LayoutIds.GUIDE_ITEM;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class InfoCardViewHolder extends BaseItemViewHolder {

        private final TextView titleView;
        private final TextView subtitleView;
        private final ImageView imageView;
        private final ImageView iconView;

        public InfoCardViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.titleView = (TextView) view.findViewById(ViewIds.TITLE);
            this.subtitleView = (TextView) view.findViewById(ViewIds.SUBTITLE);
            this.imageView = (ImageView) view.findViewById(ViewIds.PHOTO);
            // GUIDE_ICON is not among the ids given to the base adapter; the holder passes this
            // view to the image loader instead.
            this.iconView = (ImageView) view.findViewById(ViewIds.GUIDE_ICON);
        }

        @Override
        public void bind(Object data) {
            this.bindCard((Guide) data);
        }

        public void bindCard(Guide data) {
            Intrinsics.checkNotNullParameter(data, "data");
            ImageView photo = this.imageView;
            Intrinsics.checkNotNullExpressionValue(photo, "imgPhoto");
            // The pair ties ImageSource.GUIDE to the icon view, so the loader receives both along
            // with the cover image; the cover is passed on as returned, without a null check.
            ImageLoader.load(photo, data.getCoverImage(), null, 0.0F, 1.7777778F, TuplesKt.to(ImageSource.GUIDE, this.iconView), null, null);
            // The title view gets the guide's subtitle, and the subtitle view gets its name.
            this.titleView.setText(data.getSubtitle());
            this.subtitleView.setText(data.getName());
        }
    }

    public static final class InfoCardDiffCallback extends DiffUtil.ItemCallback {

        public static final InfoCardAdapter.InfoCardDiffCallback instance;

        private InfoCardDiffCallback() {
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return this.areItemsTheSame((Guide) oldItem, (Guide) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return this.areContentsTheSame((Guide) oldItem, (Guide) newItem);
        }

        public boolean areItemsTheSame(Guide oldItem, Guide newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Counts as the same item only when equal as whole objects; areContentsTheSame, which
            // DiffUtil consults only after this matches, compares ids with ==.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean areContentsTheSame(Guide oldItem, Guide newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getId() == newItem.getId();
        }

        static {
            // Single shared instance, created when the class initializes and handed to the base
            // constructor by every InfoCardAdapter.
            InfoCardAdapter.InfoCardDiffCallback callback = new InfoCardAdapter.InfoCardDiffCallback();
            instance = callback;
        }
    }
}
