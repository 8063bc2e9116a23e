/*
 * Shows ContentBlock cards in a RecyclerView, each with its first photo, title and perex, and
 * hands the click callback and view ids to the base adapter through getClickHandler and
 * getLayoutIds. getItemViewType marks the final row with its own view type. onCreateViewHolder
 * then builds a matching holder for each of the two types. Row changes are diffed with the shared
 * ItemDiffCallback.
 */
package cybero.adapter;

import app.dashboard2.ContentBlock;

import app.ui.animation.ImageLoader;

import app.ui.animation.ImageSource;

import adapter.BaseItemAdapter;

import adapter.BaseItemViewHolder;

import resources.DashboardBindingIds;

import resources.ViewIds;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.mitanix.baseapp.domain.entity.Image;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemAdapter extends BaseItemAdapter<ContentBlock> {

    private Function1 onItemClick;
    private List viewTypes;

    public ItemAdapter(Function1 onItemClick) {
        super(ItemDiffCallback.INSTANCE);
        this.onItemClick = onItemClick;
        // Holds the view ids of the title, perex and photo views, and getLayoutIds returns this
        // list.
        viewTypes = CollectionsKt.listOf(ViewIds.title, ViewIds.perex, ViewIds.imgPhoto);
    }

    @Override
    public Function1 getClickHandler() {
        return onItemClick;
    }

    @Override
    public List getLayoutIds() {
        return viewTypes;
    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseItemViewHolder holder;
        if (viewType == DashboardBindingIds.ITEM_TYPE) {
            holder = new ItemViewHolder(inflate(parent, viewType));
        } else if (viewType == DashboardBindingIds.LAST_ITEM_TYPE) {
            holder = new LastItemViewHolder(inflate(parent, viewType));
        } else {
            // Any view type other than the two produced by getItemViewType ends here. A plain
            // Throwable is thrown unchecked. The leading throw only satisfies the compiler, since
            // sneakyThrow never returns.
            throw sneakyThrow(new Throwable("unknown viewType"));
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0 and 1 give ITEM_TYPE and position 2 (2 + 1 == 3) gives
        // LAST_ITEM_TYPE. A single item is always the last one.
        return getItemCount() == position + 1
                ? DashboardBindingIds.LAST_ITEM_TYPE
                : DashboardBindingIds.ITEM_TYPE;
    }

    // Throws any Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so this cast does nothing at runtime and the original
        // Throwable propagates unchanged. The RuntimeException return type is never produced.
        throw (T) thrown;
    }

    public static final class ItemViewHolder extends BaseItemViewHolder {
        private final TextView titleView;
        private final TextView subtitleView;
        private final ImageView imageView;
        private final ImageView secondaryImageView;

        public ItemViewHolder(View view) {
            super(view);
            titleView = view.findViewById(ViewIds.title);
            subtitleView = view.findViewById(ViewIds.perex);
            imageView = view.findViewById(ViewIds.imgPhoto);
            secondaryImageView = view.findViewById(ViewIds.imgPlaceholder);
        }

        @Override
        public void bind(Object data) {
            // Any data that is not a ContentBlock fails here with ClassCastException.
            bindItem((ContentBlock) data);
        }

        public void bindItem(ContentBlock data) {
            List photos = data.getPhotos();
            // Only the first photo is loaded. It is null when the photo list is null or empty. The
            // remaining arguments are fixed for every row.
            ImageLoader.load(
                    imageView,
                    photos != null ? (Image) CollectionsKt.firstOrNull(photos) : null,
                    null,
                    0.0F,
                    1.7777778F,
                    TuplesKt.to(ImageSource.GUIDE, secondaryImageView),
                    null,
                    null);
            titleView.setText(data.getTitle());
            subtitleView.setText(data.getPerex());
        }
    }

    public static final class ItemDiffCallback extends DiffUtil.ItemCallback<ContentBlock> {
        public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

        private ItemDiffCallback() {}

        @Override
        public boolean areItemsTheSame(ContentBlock oldItem, ContentBlock newItem) {
            // Items count as the same only when the whole objects are equal, compared null-safely.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(ContentBlock oldItem, ContentBlock newItem) {
            // DiffUtil calls this only after areItemsTheSame returned true. Here just the uuids
            // are compared, and two null uuids count as equal.
            return Intrinsics.areEqual(oldItem.getUuid(), newItem.getUuid());
        }
    }
}
