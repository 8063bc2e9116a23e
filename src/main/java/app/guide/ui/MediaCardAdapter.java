/*
 * Shows places as cards in a list whose last position is a footer row. The base adapter gets the
 * diff callback, the click handler and the title, subtitle and photo view ids. getItemViewType
 * picks a card or the footer by position, and onCreateViewHolder builds the matching holder. Each
 * card holder shows either the place's first image or, when there is none, its icon resource, then
 * lists the category names and the place name. Updates are diffed by whole-object equality for
 * identity and by id for content.
 */
package app.guide.ui;

import adapter.BaseItemAdapter;
import adapter.BaseItemViewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import app.content.Place;
import app.ui.animation.ImageLoader;

import com.mitanix.baseapp.domain.entity.Image;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import res.LayoutIds;
import res.ViewIds;

import views.ProgressUtils;

public final class MediaCardAdapter extends BaseItemAdapter {
    /**
     * Handed to the base adapter through getClickHandler; stored without a null check.
     */
    private Function1 clickHandler;
    private List layoutIds;

    public MediaCardAdapter(Function1 function) {
        super(MediaCardAdapter.MediaDiffCallback.instance);
        this.clickHandler = function;
        this.layoutIds = CollectionsKt.listOf(new Integer[] {ViewIds.TITLE, ViewIds.SUBTITLE, ViewIds.PHOTO});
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
            // Only PLACE_ITEM and FOOTER are accepted, matching what getItemViewType returns; any
            // other kind throws through rethrow.
            if (viewType == LayoutIds.PLACE_ITEM) {
                holder = new MediaCardAdapter.MediaViewHolder(this.createItemView(parent, viewType));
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
        // For 4 places, positions 0 to 2 are place cards and position 3 is the footer.
        return this.getItemCount() == position + 1 ? LayoutIds.FOOTER : LayoutIds.PLACE_ITEM;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class MediaDiffCallback extends DiffUtil.ItemCallback {
        public static final MediaCardAdapter.MediaDiffCallback instance;

        private MediaDiffCallback() {
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return this.areItemsTheSame((Place) oldItem, (Place) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return this.areContentsTheSame((Place) oldItem, (Place) newItem);
        }

        public boolean areItemsTheSame(Place oldItem, Place newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean areContentsTheSame(Place oldItem, Place newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Reached only for pairs that areItemsTheSame matched by whole-object equality; the
            // ids are compared with ==.
            return oldItem.getId() == newItem.getId();
        }

        static {
            MediaCardAdapter.MediaDiffCallback callback = new MediaCardAdapter.MediaDiffCallback();
            instance = callback;
        }
    }

    public static final class MediaViewHolder extends BaseItemViewHolder {

        private final TextView categoriesView;
        private final TextView subtitleView;
        private final ImageView photoView;
        private final ImageView iconView;

        public MediaViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.categoriesView = (TextView)view.findViewById(ViewIds.TITLE);
            this.subtitleView = (TextView)view.findViewById(ViewIds.SUBTITLE);
            this.photoView = (ImageView)view.findViewById(ViewIds.PHOTO);
            // PLACE_ICON serves the fallback icon and lies outside the ids given to the base
            // adapter.
            this.iconView = (ImageView)view.findViewById(ViewIds.PLACE_ICON);
        }

        @Override
        public void bind(Object data) {
            this.bindMedia((Place)data);
        }

        public void bindMedia(Place data) {
            Intrinsics.checkNotNullParameter(data, "data");
            List images = data.getImages();
            Image image;
            Unit result;
            // This photo branch runs only when the list exists and its first element is non-null;
            // an empty list or a null first image falls to the icon branch below. Setting result
            // to Unit records that this branch ran.
            if (images != null && (image = (Image) CollectionsKt.firstOrNull(images)) != null) {
                ImageView photo = this.photoView;
                Intrinsics.checkNotNullExpressionValue(photo, "imageViewPhoto");
                ImageLoader.load(photo, image, null, 2.0F, 3.5555556F, null, null, null);
                ImageView icon = this.iconView;
                Intrinsics.checkNotNullExpressionValue(icon, "imageViewIcon");
                // The icon goes to hide and the photo to show, and the fallback branch swaps the
                // two; exactly one branch runs per bind, so each bind sets both views.
                ProgressUtils.hide(icon);
                ImageView shownPhoto = this.photoView;
                Intrinsics.checkNotNullExpressionValue(shownPhoto, "imageViewPhoto");
                ProgressUtils.show(shownPhoto);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }

            // Icon branch: when the icon has no drawable resource, the view keeps whatever image
            // it already had but is still passed to show.
            if (result == null) {
                Number iconRes = data.getIcon().getDrawableRes();
                if (iconRes != null) {
                    int resId = iconRes.intValue();
                    ImageView icon = this.iconView;
                    Intrinsics.checkNotNullExpressionValue(icon, "imageViewIcon");
                    icon.setImageResource(resId);
                }

                ImageView icon = this.iconView;
                Intrinsics.checkNotNullExpressionValue(icon, "imageViewIcon");
                ProgressUtils.show(icon);
                ImageView photo = this.photoView;
                Intrinsics.checkNotNullExpressionValue(photo, "imageViewPhoto");
                ProgressUtils.hide(photo);
            }

            // Category names are joined with ", " and no prefix or suffix, each mapped through
            // TitleMapper. Categories named Museum and Park give "Museum, Park", and an empty list
            // gives an empty string. A limit of -1 means the "..." marker is never used.
            this.categoriesView.setText(CollectionsKt.joinToString((Iterable) data.getCategories(), ", ", "", "", -1, "...", TitleMapper.INSTANCE));
            // The joined categories go into the view held as the title, and the place name goes
            // into the subtitle view.
            this.subtitleView.setText(data.getName());
        }
    }
}
