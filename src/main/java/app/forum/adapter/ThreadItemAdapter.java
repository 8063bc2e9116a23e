/*
 * Shows a comment thread as a RecyclerView list of own comments, others' comments and time
 * separators built from CommentListItem entries. The list lives in an observable delegated
 * property: each setData call reaches ObservableListProperty.afterChange, which diffs the old list
 * against the new one with DiffUtil and dispatches the resulting inserts, removals, moves and
 * changes to this adapter, so no separate notify call is made.
 */
package app.forum.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewholders.ForumCommentViewHolder;
import app.ui.viewholders.RelativeTimeViewHolder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import resources.ForumBindingIds;

import commentlist.CommentListItem;

import java.util.List;

public final class ThreadItemAdapter extends RecyclerView.Adapter {
    /**
     * Property metadata for the data delegate; getData and setData pass it to the delegate's
     * getValue and setValue.
     */
    static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ThreadItemAdapter.class, "data", "getData()Ljava/util/List;", 0))};
   /**
    * Given to every comment holder built in onCreateViewHolder.
    */
   private final Function1 clickOnAuthor;
   private final Function1 clickOnRetrySending;
   /**
    * Starts with an empty list, so the first setData diffs against nothing and reports every item
    * as inserted.
    */
   private final ReadWriteProperty dataDelegate;

    public ThreadItemAdapter(Function1 clickOnAuthor, Function1 clickOnRetrySending) {

        Intrinsics.checkNotNullParameter(clickOnAuthor, "clickOnAuthor");
        Intrinsics.checkNotNullParameter(clickOnRetrySending, "clickOnRetrySending");
        this.clickOnAuthor = clickOnAuthor;
        this.clickOnRetrySending = clickOnRetrySending;
        Delegates delegates = Delegates.INSTANCE;
        List emptyList = CollectionsKt.emptyList();
        ObservableListProperty observableListProperty = new ObservableListProperty(emptyList, this);
        this.dataDelegate = observableListProperty;
    }

    public final List getData() {
        return (List)this.dataDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setData(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.dataDelegate.setValue(this, delegatedProperties[0], list);
    }

    @Override
    public int getItemCount() {
        return this.getData().size();
    }

    /**
     * A comment whose isMy is exactly TRUE uses the own layout, while FALSE or null uses the other
     * layout; an entry without a comment must carry a date to become a time row, otherwise the
     * call throws.
     */
    @Override
    public int getItemViewType(int i) {
        CommentListItem item = (CommentListItem)this.getData().get(i);
        int viewType;
        if (item.getComment() != null) {
            if (Intrinsics.areEqual(item.getComment().isMy(), Boolean.TRUE)) {
                viewType = ForumBindingIds.itemCommentOwn;
            } else {
                viewType = ForumBindingIds.itemCommentOther;
            }
        } else {
            if (item.getDate() == null) {
                throw new IllegalArgumentException("unknown type");
            }

            viewType = ForumBindingIds.itemThreadTime;
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Intrinsics.checkNotNullParameter(holder, "holder");
        // The view type is derived again from the current data, so item and holder are matched by
        // the same rules used at creation.
        int viewType = this.getItemViewType(position);
        if (viewType == ForumBindingIds.itemCommentOwn) {
            ForumCommentViewHolder ownHolder = (ForumCommentViewHolder)holder;
            ownHolder.bind((CommentListItem)this.getData().get(position));
        } else if (viewType == ForumBindingIds.itemCommentOther) {
            ForumCommentViewHolder otherHolder = (ForumCommentViewHolder)holder;
            otherHolder.bind((CommentListItem)this.getData().get(position));
        } else if (viewType == ForumBindingIds.itemThreadTime) {
            RelativeTimeViewHolder timeHolder = (RelativeTimeViewHolder)holder;
            timeHolder.bindTime(((CommentListItem)this.getData().get(position)).getDate());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Object viewHolder;
        if (viewType == ForumBindingIds.itemCommentOwn) {
            // Both comment types build the same holder class through the same factory call.
            viewHolder = ForumCommentViewHolder.Companion.create(parent, this.clickOnAuthor);
        } else if (viewType == ForumBindingIds.itemCommentOther) {
            viewHolder = ForumCommentViewHolder.Companion.create(parent, this.clickOnAuthor);
        } else {
            if (viewType != ForumBindingIds.itemThreadTime) {
                throw new IllegalArgumentException("unknown view type " + viewType);
            }

            viewHolder = RelativeTimeViewHolder.Companion.create(parent);
        }

        return (RecyclerView.ViewHolder)viewHolder;
    }

    /**
     * Diffs list, the old value, against list2, the new one: items match when equal, and contents
     * by the given comparator. The diff runs synchronously on the calling thread; for old [A, B]
     * and new [A, C, B] it reports one insertion at position 1.
     */
    private final void dispatchDiff(final RecyclerView.Adapter adapter, final List list, final List list2, final Function2 function2) {
        DiffUtil.Callback callback = new DiffUtil.Callback() {
            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return ((Boolean)function2.invoke(list.get(oldItemPosition), list2.get(newItemPosition))).booleanValue();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return Intrinsics.areEqual(list.get(oldItemPosition), list2.get(newItemPosition));
            }

            @Override
            public int getNewListSize() {
                return list2.size();
            }

            @Override
            public int getOldListSize() {
                return list.size();
            }
        };
        DiffUtil.calculateDiff(callback).dispatchUpdatesTo(adapter);
    }

    // Two items count as unchanged when either their comment or their time is equal
    static final class ContentComparator extends Lambda implements Function2 {
        public static final ThreadItemAdapter.ContentComparator INSTANCE = new ThreadItemAdapter.ContentComparator();

        ContentComparator() {
            super(2);
        }

        @Override
        public Object invoke(Object o, Object n) {
            return this.isSameContent((CommentListItem)o, (CommentListItem)n);
        }

        public final Boolean isSameContent(CommentListItem o, CommentListItem n) {
            Intrinsics.checkNotNullParameter(o, "o");
            Intrinsics.checkNotNullParameter(n, "n");
            return Intrinsics.areEqual(o.getComment(), n.getComment()) || Intrinsics.areEqual(o.getDate(), n.getDate());
        }
    }

    /**
     * Delegate behind data; it keeps the owning adapter so it can push updates after every
     * assignment.
     */
    public static final class ObservableListProperty extends ObservableProperty {
        final ThreadItemAdapter adapter;

        public ObservableListProperty(Object initialValue, ThreadItemAdapter adapter) {
            super(initialValue);
            this.adapter = adapter;
        }

        /**
         * Runs after the new value is stored, so the adapter already serves the new list while
         * DiffUtil dispatches its updates.
         */
        @Override
        protected void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            List newList = (List)newValue;
            List oldList = (List)oldValue;
            ThreadItemAdapter owner = this.adapter;
            owner.dispatchDiff(owner, oldList, newList, ThreadItemAdapter.ContentComparator.INSTANCE);
        }
    }
}
