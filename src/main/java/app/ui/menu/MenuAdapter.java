/*
 * Shows menu entries in a RecyclerView and turns taps into actions. onCreateViewHolder inflates
 * one row layout per holder, and onBindViewHolder hands the item at a position to
 * ItemViewHolder.bind, which fills in the title and icon and installs a click listener. A tap on a
 * text item runs that item's own listener. A tap on a custom link item goes to CustomLinkHandler
 * with three callbacks that hide the menu, select an item or open an item through the
 * ActivityNavigator given to the constructor. ItemDiffCallback lets ListAdapter work out changes
 * when a new list is submitted.
 */
package app.ui.menu;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ActivityNavigator;
import app.util.CustomLinkHandler;

import adapter.BaseItemViewHolder;

import com.mitanix.swp.R;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MenuAdapter extends ListAdapter {
    private final Context context;
    private final ActivityNavigator activityNavigator;
    private final Function0 onHideMenuCallback;

    public MenuAdapter(Context context, ActivityNavigator activityNavigator, Function0 onHideMenuCallback) {
        // The shared ItemDiffCallback decides how items in submitted lists are matched and
        // compared.
        super(ItemDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activityNavigator, "activityNavigator");
        Intrinsics.checkNotNullParameter(onHideMenuCallback, "onHideMenuCallback");
        this.context = context;
        this.activityNavigator = activityNavigator;
        this.onHideMenuCallback = onHideMenuCallback;
    }


    public void bindItem(ItemViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        MenuItem2 item = (MenuItem2) getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        viewHolder.bind(item);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.listitem_menu, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counts the entries of the list most recently submitted to ListAdapter.
        return getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ItemViewHolder) viewHolder, position);
    }

    public final class ItemViewHolder extends BaseItemViewHolder<MenuItem2> {
        private final View view;
        private final TextView titleView;
        private final ImageView iconView;

        public ItemViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
            // findViewById returns null when the layout lacks the id, which is why bind
            // null-checks both views.
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.iconView = (ImageView) view.findViewById(R.id.icon);
        }

        /**
         * Item types other than TextItem and CustomLinkItem do nothing on click.
         */
        private static final void handleClick(final MenuItem2 $data, final MenuAdapter this$0, View view) {
            Intrinsics.checkNotNullParameter($data, "$data");
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            if ($data instanceof MenuItem2.TextItem) {
                ((MenuItem2.TextItem) $data).getOnClickListener().invoke();
            } else if ($data instanceof MenuItem2.CustomLinkItem) {
                // After the context and link come three callbacks, in order: hide the menu through
                // the adapter's callback, select an item by string, and open an item by string,
                // the last two through the navigator.
                CustomLinkHandler.handleCustomLinkClick(MenuAdapter.getContext(this$0),
                    ((MenuItem2.CustomLinkItem) $data).getLink(),
                    new Function0<Unit>() {
                        public final void hideMenu() {
                            MenuAdapter.getOnHideMenuCallback(this$0).invoke();
                        }

                        @Override
                        public Unit invoke() {
                            hideMenu();
                            return Unit.INSTANCE;
                        }
                    },
                    new Function1<String, Unit>() {
                        public final void select(String it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            MenuAdapter.getActivityNavigator(this$0).selectItem(it);
                        }

                        @Override
                        public Unit invoke(String p1) {
                            select(p1);
                            return Unit.INSTANCE;
                        }
                    },
                    new Function1<String, Unit>() {
                        public final void open(String it) {
                            MenuAdapter.getActivityNavigator(this$0).openItem(it);
                        }

                        @Override
                        public Unit invoke(String p1) {
                            open(p1);
                            return Unit.INSTANCE;
                        }
                    }
                );
            }
        }

        /**
         * Untyped entry point from the base holder that casts and forwards to bind.
         */
        public void onBind(Object data) {
            bind((MenuItem2) data);
        }

        public void bind(final MenuItem2 data) {
            Intrinsics.checkNotNullParameter(data, "data");
            TextView textView = this.titleView;
            if (textView != null) {
                textView.setText(data.getTitle());
            }
            ImageView imageView = this.iconView;
            if (imageView != null) {
                // Glide loads the item's icon resource into the view.
                Glide.with(imageView)
                    .asDrawable()
                    .load(data.getIconRes())
                    .into(imageView);
            }

            final MenuAdapter menuAdapter = MenuAdapter.this;
            // The listener is set on each bind so a recycled row always acts on the item it
            // currently shows; the adapter is captured so the handler can reach its context,
            // navigator and hide callback.
            this.view.setOnClickListener(v -> handleClick(data, menuAdapter, v));
        }
    }

    /**
     * These static accessors let the inner holder and the anonymous callbacks read the adapter's
     * private fields.
     */
    public static final Context getContext(MenuAdapter $this) {
        return $this.context;
    }

    public static final ActivityNavigator getActivityNavigator(MenuAdapter $this) {
        return $this.activityNavigator;
    }

    public static final Function0 getOnHideMenuCallback(MenuAdapter $this) {
        return $this.onHideMenuCallback;
    }

    /**
     * Entries are matched as the same item when equals holds, and are then treated as unchanged
     * when their getKey() values are equal.
     */
    public static final class ItemDiffCallback extends DiffUtil.ItemCallback {
        public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

        private ItemDiffCallback() {
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return areItemsTheSame((MenuItem2) oldItem, (MenuItem2) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return areContentsTheSame((MenuItem2) oldItem, (MenuItem2) newItem);
        }

        public boolean areItemsTheSame(MenuItem2 oldItem, MenuItem2 newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean areContentsTheSame(MenuItem2 oldItem, MenuItem2 newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getKey(), newItem.getKey());
        }
    }
}
