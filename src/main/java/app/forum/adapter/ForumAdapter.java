/*
 * Backs a RecyclerView list of forum items that ends in a footer row, choosing for each row
 * between a plain layout and one with a thumbnail. getItemViewType picks the layout,
 * onCreateViewHolder builds the matching holder, and each holder's bind fills the type text and
 * icon, title, label and image from a ForumListItem. Both item holders pass their progress bar to
 * observeProgress, which subscribes to ImageSyncer's shared sync-state LiveData so the bar tracks
 * that item's image sync. Taps become ItemClickEvent objects carrying the adapter title, handed to
 * the onClick function given at construction.
 */
package app.forum.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import app.forum.ForumItem;
import app.forum.ForumItemImage;
import app.forum.ForumItemType;
import app.forum.ForumListItem;
import app.ui.animation.ImageLoader;

import adapter.BaseItemAdapter;
import adapter.BaseItemViewHolder;
import app.dialog.ItemClickEvent;

import com.mitanix.baseapp.domain.entity.Image;

import views.ProgressUtils;

import resources.ForumBindingIds;
import resources.ForumDrawables;
import res.ViewIds;

import forum.images.ImageSyncer;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Function;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForumAdapter extends BaseItemAdapter<ForumListItem> {
   /**
    * Label attached to every click event and returned by getTitle.
    */
   private String title;
   /**
    * Receives each ItemClickEvent built by the click handler; its return value is cast to Unit.
    */
   private Function1 onClick;
   /**
    * View ids handed back from getLayoutIds, fixed at construction to the title, type, label and
    * thumbnail views.
    */
   private List clickableIds;

    public ForumAdapter(String title, Function1 onClick) {
        // Rows are diffed with the shared ForumItemDiffCallback singleton.
        super(ForumAdapter.ForumItemDiffCallback.INSTANCE);
        this.title = title;
        this.onClick = onClick;
        this.clickableIds = CollectionsKt.listOf(new Integer[]{ViewIds.txtTitle, ViewIds.txtType, ViewIds.txtLabel, ViewIds.imgThumbnail});
    }

    public String getTitle() {
        return this.title;
    }

    // A tapped row goes on as a navigation item labelled with the list's title.
    @Override
    public Function1<ForumListItem, Unit> getClickHandler() {
        return item -> (Unit) this.onClick.invoke(new ItemClickEvent(item, this.title, null, null));
    }

    @Override
    public List<Integer> getLayoutIds() {
        return this.clickableIds;
    }

    /**
     * Maps each of the three view types produced by getItemViewType to its holder; the footer gets
     * the base adapter's FooterViewHolder, and any other type ends in a thrown Throwable.
     */
    @Override
    public BaseItemViewHolder<ForumListItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Object holder;
        if (viewType == ForumBindingIds.itemForum) {
            holder = new ForumTypeViewHolder(this.inflate(parent, viewType));
        } else if (viewType == ForumBindingIds.itemForumWithImage) {
            holder = new ForumItemViewHolder(this.inflate(parent, viewType));
        } else {
            if (viewType != ForumBindingIds.itemFooter) {
                // sneakyThrow throws by itself; the throw keyword only tells the compiler that
                // this branch never reaches the cast below.
                throw sneakyThrow(new Throwable("unknown viewType"));
            }

            holder = new BaseItemAdapter.FooterViewHolder<ForumListItem>(this.inflate(parent, viewType));
        }

        return (BaseItemViewHolder<ForumListItem>)holder;
    }

    /**
     * With 5 rows, position 4 is the footer and positions 0 to 3 read their ForumListItem to
     * choose a layout.
     */
    @Override
    public int getItemViewType(int i) {
        int viewType;
        // The last position is always the footer
        if (this.getItemCount() == i + 1) {
            viewType = ForumBindingIds.itemFooter;
        } else {
            ForumItem forumItem = ((ForumListItem)this.getItem(i)).getForumItem();
            Collection images;
            if (forumItem != null) {
                images = forumItem.getImages();
            } else {
                images = null;
            }

            boolean syncing = false;
            // A null forum item or a null image list counts as having no images.
            boolean hasImages = !(images == null || images.isEmpty());
            Number itemId = ((ForumListItem)this.getItem(i)).getItemId();
            if (itemId != null) {
                syncing = ImageSyncer.INSTANCE.isSyncing(itemId.longValue());
            }

            // Either condition selects the image layout, so an item with no images yet whose id
            // ImageSyncer reports as syncing still gets the thumbnail holder and its progress bar.
            if (hasImages | syncing) {
                viewType = ForumBindingIds.itemForumWithImage;
            } else {
                viewType = ForumBindingIds.itemForum;
            }
        }

        return viewType;
    }

    /**
     * Ties one progress bar to the sync state of one item; the timestamp argument carries the item
     * id passed by the holders' bind.
     */
    private final void observeProgress(ProgressBar bar, long timestamp) {
        LiveData syncStates = ImageSyncer.INSTANCE.getSyncStates();
        ForumAdapter.SyncStateListener listener = new ForumAdapter.SyncStateListener(timestamp, bar);
        // The observer last added for this progress bar is kept on the bar and removed before a
        // new one is added, so each progress bar has at most one listener.
        Object previous = bar.getTag(ViewIds.progressBar);
        if (previous instanceof Observer) {
            syncStates.removeObserver((Observer) previous);
        }
        ForumAdapter.ObserverFunctionWrapper observer = new ForumAdapter.ObserverFunctionWrapper(listener);
        bar.setTag(ViewIds.progressBar, observer);
        // observeForever is not bound to any lifecycle, so this observer stays registered until
        // the tag swap above removes it on a later bind of the same bar.
        syncStates.observeForever(observer);
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the given Throwable propagates unchanged without
        // a throws clause at the caller; the RuntimeException return type is never actually
        // produced.
        throw (T) thrown;
    }

    /**
     * areItemsTheSame compares whole ForumListItem objects with equals, while areContentsTheSame
     * then compares only item id and item type.
     */
    public static final class ForumItemDiffCallback extends DiffUtil.ItemCallback<ForumListItem> {
        public static final ForumAdapter.ForumItemDiffCallback INSTANCE = new ForumAdapter.ForumItemDiffCallback();

        private ForumItemDiffCallback() {
        }

        @Override
        public boolean areItemsTheSame(ForumListItem oldItem, ForumListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(ForumListItem oldItem, ForumListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getItemId(), newItem.getItemId()) && oldItem.getItemType() == newItem.getItemType();
        }
    }

    /**
     * Holder for the thumbnail layout; besides the text fields it loads a preview image and shows
     * a progress bar while the item's images sync.
     */
    public final class ForumItemViewHolder extends BaseItemViewHolder<ForumListItem> {
       private final View view;
       private final TextView txtType;
       private final TextView txtTitle;
       private final TextView txtLabel;
       private final ImageView imgThumbnail;
       private final ProgressBar progressBar;

        public ForumItemViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
            this.txtType = (TextView)view.findViewById(ViewIds.txtType);
            this.txtTitle = (TextView)view.findViewById(ViewIds.txtTitle);
            this.txtLabel = (TextView)view.findViewById(ViewIds.txtLabel);
            View thumb = view.findViewById(ViewIds.imgThumbnail);
            // The thumbnail and progress bar must exist in this layout; a missing one fails here
            // in the constructor rather than at bind time.
            Intrinsics.checkNotNullExpressionValue(thumb, "findViewById(...)");
            this.imgThumbnail = (ImageView)thumb;
            View findViewById = view.findViewById(ViewIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.progressBar = (ProgressBar)findViewById;
        }

        /**
         * Untyped entry point that casts to ForumListItem and delegates to bind.
         */
        public void bindItem(Object data) {
            this.bind((ForumListItem)data);
        }

        public void bind(ForumListItem data) {
            Intrinsics.checkNotNullParameter(data, "data");
            TextView typeView = this.txtType;
            String text ;
            Number textRes = data.getTextRes();
            if (textRes != null) {
                // A null text resource clears the type text instead of leaving a recycled row's
                // old value.
                text = this.txtType.getContext().getString(textRes.intValue());
            } else {
                text  = null;
            }

            typeView.setText(text);
            TextView iconView = this.txtType;
            Intrinsics.checkNotNullExpressionValue(iconView, "txtType");
            Integer iconRes = (Integer)data.getIconRes();
            int icon;
            if (iconRes != null) {
                icon = iconRes.intValue();
            } else {
                // Zero means no compound drawable, so an item without an icon shows none.
                icon = 0;
            }

            // The icon sits on the left in LTR layouts and on the right in RTL layouts
            iconView.setCompoundDrawablesWithIntrinsicBounds(this.txtType.getLayoutDirection() == 0 ? icon : 0, 0, ((this.txtType.getLayoutDirection() == 0 ? 1 : 0) ^ 1) != 0 ? icon : 0, 0);
            TextView titleView = this.txtTitle;
            ForumItem forumItem = data.getForumItem();
            String title ;
            if (forumItem != null) {
                title = forumItem.getTitle();
            } else {
                title = null;
            }

            titleView.setText(title);
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // The label text is built by the item itself from the holder's context.
            this.txtLabel.setText(data.buildLabel(context));
            Number itemId = (Number)data.getItemId();
            // Items without an id get no progress subscription.
            if (itemId != null) {
                ForumAdapter adapter = ForumAdapter.this;
                adapter.observeProgress(this.progressBar, itemId.longValue());
            }

            ForumItem imageItem = data.getForumItem();
            List images ;
            ForumItemImage firstImage;
            Image image;
            // Falls back to the images still being synced when the item has none
            if (imageItem == null || (images = imageItem.getImages()) == null
                    || (firstImage = (ForumItemImage)CollectionsKt.firstOrNull(images)) == null
                    || (image = firstImage.getImage()) == null) {
                // Looked up with the item's id as it stands, which may be null here.
                List pendingImages = ImageSyncer.INSTANCE.getPendingImages(data.getItemId());
                if (pendingImages != null) {
                    image = (Image)CollectionsKt.firstOrNull(pendingImages);
                } else {
                    image = null;
                }
            }

            // When neither the item nor the pending sync supplies an image, no load is started.
            if (image != null) {
                ImageLoader.loadImage(this.imgThumbnail, image, null, 0.0F, 1.7777778F);
            }

        }
    }

    /**
     * Holder for the layout without a thumbnail; in place of a preview it shows an icon for the
     * item's type, and it still tracks image sync progress.
     */
    public final class ForumTypeViewHolder extends BaseItemViewHolder<ForumListItem> {
       private final View view;
       private final TextView txtType;
       private final ImageView imgType;
       private final TextView txtTitle;
       private final TextView txtLabel;
       private final ProgressBar progressBar;

        public ForumTypeViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
            this.txtType = (TextView)view.findViewById(ViewIds.txtType);
            this.imgType = (ImageView)view.findViewById(ViewIds.imgType);
            this.txtTitle = (TextView)view.findViewById(ViewIds.txtTitle);
            this.txtLabel = (TextView)view.findViewById(ViewIds.txtLabel);
            View indicator = view.findViewById(ViewIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(indicator, "findViewById(...)");
            this.progressBar = (ProgressBar)indicator;
        }

        public void bindItem(Object data) {
            this.bind((ForumListItem)data);
        }

        public void bind(ForumListItem data) {
            Intrinsics.checkNotNullParameter(data, "data");
            TextView typeView = this.txtType;
            String text;
            Number textRes = data.getTextRes();
            if (textRes != null) {
                text = this.txtType.getContext().getString(textRes.intValue());
            } else {
                text = null;
            }

            typeView.setText(text);
            TextView iconView = this.txtType;
            Intrinsics.checkNotNullExpressionValue(iconView, "txtType");
            Integer iconRes = data.getIconRes();
            int icon;
            if (iconRes != null) {
                icon = iconRes.intValue();
            } else {
                icon = 0;
            }

            // The icon sits on the left in LTR layouts and on the right in RTL layouts
            iconView.setCompoundDrawablesWithIntrinsicBounds(this.txtType.getLayoutDirection() == 0 ? icon : 0, 0, ((this.txtType.getLayoutDirection() == 0 ? 1 : 0) ^ 1) != 0 ? icon : 0, 0);
            Intrinsics.checkNotNullExpressionValue(this.imgType, "imgType");
            ForumItemType itemType = (ForumItemType)data.getItemType();
            // Items without a type fall back to the default type icon.
            int typeIcon = ForumDrawables.defaultTypeIcon;
            if (itemType != null) {
                typeIcon = itemType.getTypeIconRes();
            }

            this.imgType.setImageResource(typeIcon);
            TextView titleView = this.txtTitle;
            ForumItem forumItem = data.getForumItem();
            String title;
            if (forumItem != null) {
                title = forumItem.getTitle();
            } else {
                title = null;
            }

            titleView.setText(title);
            Context context = this.view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            this.txtLabel.setText(data.buildLabel(context));
            Number itemId = (Number)data.getItemId();
            if (itemId != null) {
                ForumAdapter adapter = ForumAdapter.this;
                adapter.observeProgress(this.progressBar, itemId.longValue());
            }

        }
    }

    /**
     * Adapts a Kotlin Function1 to the LiveData Observer interface; each onChanged value goes
     * straight to the function.
     */
    static final class ObserverFunctionWrapper implements Observer, FunctionAdapter {
       private final Function1 function;

        ObserverFunctionWrapper(Function1 function) {

            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final Function getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(Object value) {
            this.function.invoke(value);
        }

        /**
         * Two wrappers are equal when they wrap equal functions, and hashCode uses the same
         * delegate so both stay consistent.
         */
        @Override
        public final boolean equals(Object other) {
            return other instanceof Observer && other instanceof FunctionAdapter
                    ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate())
                    : false;
        }

        @Override
        public final int hashCode() {
            return this.getFunctionDelegate().hashCode();
        }
    }

    /**
     * Observer body bound to one item id and one progress bar; the 1 passed to Lambda is its
     * arity.
     */
    static final class SyncStateListener extends Lambda implements Function1 {
        final long timestamp;
        final ProgressBar progressBar;

        SyncStateListener(long timestamp, ProgressBar progressBar) {
            super(1);
            this.timestamp = timestamp;
            this.progressBar = progressBar;
        }

        /**
         * The changed map is ignored; visibility is recomputed from ImageSyncer for this id, so
         * each emission shows the bar while syncing and hides it afterwards.
         */
        public final void onSyncStatesChanged(Map states) {
            boolean syncing = ImageSyncer.INSTANCE.isSyncing(this.timestamp);
            ProgressUtils.setVisible(this.progressBar, syncing);
        }

        @Override
        public Object invoke(Object states) {
            // Returns Unit because a Function1 must produce a value.
            this.onSyncStatesChanged((Map)states);
            return Unit.INSTANCE;
        }
    }
}
