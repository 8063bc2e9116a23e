/*
 * Shows gallery photos in a list whose last position is a footer row. The base adapter receives
 * the diff callback, a click handler and a one-element list of view ids. getItemViewType picks the
 * row kind by position, and onCreateViewHolder turns that kind into an image holder or an empty
 * holder. Each image holder sets its photo view's height ratio from the file's height divided by
 * its width, then loads the image. List updates are diffed by object equality and by id.
 */
package app.guide.ui;

import adapter.BaseItemAdapter;
import adapter.BaseItemViewHolder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import app.content.Gallery2;
import app.ids.LayoutIds;
import app.ids.PhotoIds;
import app.ui.animation.ImageDimension;
import app.ui.animation.ImageLoader;

import com.mitanix.baseapp.domain.entity.Image;
import com.mitanix.component_gallery.ui.view.DynamicHeightImageView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryAdapter extends BaseItemAdapter {

    /**
     * Returned unchanged through getClickHandler; the constructor stores it without a null check.
     */
    private Function1 clickHandler;
    private List layoutIds;

    public GalleryAdapter(Function1 function) {
        super(GalleryAdapter.ImageDiffCallback.instance);
        this.clickHandler = function;
        this.layoutIds = CollectionsKt.listOf(PhotoIds.PHOTO);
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
            // Only GALLERY_ITEM and FOOTER are accepted, and these are the two values
            // getItemViewType can return; any other kind throws.
            if (viewType == LayoutIds.GALLERY_ITEM) {
                holder = new GalleryAdapter.ImageViewHolder(this.createItemView(parent, viewType));
            } else {
                if (viewType != LayoutIds.FOOTER) {
                    throw new Throwable("unknown viewType");
                }

                holder = new BaseItemAdapter.EmptyViewHolder(this.createItemView(parent, viewType));
            }

            return holder;
        } catch (Throwable throwable) {
            // The generic rethrow lets the Throwable from the unknown-kind branch escape without a
            // throws clause; any other throwable raised inside the try, including a failed parent
            // check, passes through unchanged.
            throw rethrow(throwable);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items, positions 0 to 3 get GALLERY_ITEM and position 4, the last, gets FOOTER;
        // with a single item, that item's position is a footer and no gallery row is shown.
        return this.getItemCount() == position + 1 ? LayoutIds.FOOTER : LayoutIds.GALLERY_ITEM;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class ImageViewHolder extends BaseItemViewHolder {

        private final DynamicHeightImageView photoView;

        public ImageViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.photoView = (DynamicHeightImageView)view.findViewById(PhotoIds.PHOTO);
        }

        @Override
        public void bind(Object data) {
            this.bindImage((Gallery2)data);
        }

        public void bindImage(Gallery2 data) {
            Intrinsics.checkNotNullParameter(data, "data");
            DynamicHeightImageView view = this.photoView;
            Image file = data.getFile();
            Integer width = null;
            Integer height;
            Double heightValue;
            // A missing file or a missing height leaves heightValue null, and the check below then
            // throws instead of binding.
            if (file != null && (height = file.getHeight()) != null) {
                heightValue = (double) height.intValue();
            } else {
                heightValue = null;
            }
            Intrinsics.checkNotNull(heightValue);
            double ratioHeight = heightValue;
            Image widthFile = data.getFile();
            if (widthFile != null) {
                width = widthFile.getWidth();
            }
            // Width follows the same rule. The division is done in double, so height 600 and width
            // 400 give a ratio of 1.5, while a zero width gives an infinite ratio rather than an
            // exception.
            Intrinsics.checkNotNull(width);
            view.setHeightRatio(ratioHeight / width.intValue());
            DynamicHeightImageView photo = this.photoView;
            Intrinsics.checkNotNullExpressionValue(photo, "imgPhoto");
            ImageLoader.load(photo, data.getFile(), ImageDimension.WIDTH, 2.0F, 0.0F, null, null, null);
        }
    }

    public static final class ImageDiffCallback extends DiffUtil.ItemCallback {

        public static final GalleryAdapter.ImageDiffCallback instance;

        private ImageDiffCallback() {
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return this.areItemsTheSame((Gallery2) oldItem, (Gallery2) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return this.areContentsTheSame((Gallery2) oldItem, (Gallery2) newItem);
        }

        /**
         * Two entries count as the same item only when equal as whole objects, so DiffUtil treats
         * any changed field as a removal plus an insertion rather than an update.
         */
        public boolean areItemsTheSame(Gallery2 oldItem, Gallery2 newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean areContentsTheSame(Gallery2 oldItem, Gallery2 newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // DiffUtil consults this only for pairs that areItemsTheSame matched. Ids are compared
            // with a null-tolerant equality, so two null ids count as equal.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        static {
            // Single shared instance, created when the class initializes and passed to the base
            // constructor by every GalleryAdapter.
            GalleryAdapter.ImageDiffCallback callback = new GalleryAdapter.ImageDiffCallback();
            instance = callback;
        }
    }
}
