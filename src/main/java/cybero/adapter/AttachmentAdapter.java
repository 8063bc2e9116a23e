/*
 * List adapter for ContentBlockAttachment rows, built on BaseAdapter with a DiffUtil callback.
 * Each row shows the file name. When the attachment has a URL, the row's container becomes a
 * button that hands the URL to onClickDownloadFile; rows without a URL stay non-clickable. The
 * diff callback treats two attachments as the same row when their uuids match, and redraws that
 * row when the two are not equal.
 */
package cybero.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import common.BaseAdapter;

import resources.DashboardBindingIds;
import resources.ViewIds;

import app.dashboard2.ContentBlockAttachment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import views.ProgressUtils;

public final class AttachmentAdapter extends BaseAdapter {
    private Function1 onClickDownloadFile;

    public AttachmentAdapter(Function1 onClickDownloadFile) {
        // The singleton diff callback decides row identity and change detection on list updates.
        super(AttachmentDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(onClickDownloadFile, "onClickDownloadFile");
        this.onClickDownloadFile = onClickDownloadFile;
    }

    public final Function1 getOnClickDownloadFile() {
        return this.onClickDownloadFile;
    }

    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View itemView = holder.itemView;
        // The whole row is clickable and focusable only while the base adapter has an item click
        // listener set.
        itemView.setClickable(getItemClickListener() != null);
        itemView.setFocusable(getItemClickListener() != null);
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bindAttachment((ContentBlockAttachment) item);
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the item layout's layout params apply.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(DashboardBindingIds.item_attachment, parent, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
        return new AttachmentViewHolder(viewInflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bridge from the generic RecyclerView signature to the typed bind.
        onBindViewHolder((AttachmentViewHolder) holder, position);
    }

    /**
     * Inner (non-static) holder, so the click lambda can reach the enclosing adapter's callback.
     */
    public final class AttachmentViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout container;
        private final TextView titleView;
        private final TextView subtitleView;

        public AttachmentViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View viewFindViewById = view.findViewById(ViewIds.container);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
            this.container = (ConstraintLayout) viewFindViewById;
            View viewFindViewById2 = view.findViewById(ViewIds.file_name);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
            this.titleView = (TextView) viewFindViewById2;
            View viewFindViewById3 = view.findViewById(ViewIds.content_text);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
            this.subtitleView = (TextView) viewFindViewById3;
        }

        /**
         * Reads the callback through the getter at click time, so it invokes whatever callback the
         * adapter holds at that moment.
         */
        private static final void openDocument(AttachmentAdapter this$0, String $documentUrl, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter($documentUrl, "$documentUrl");
            this$0.getOnClickDownloadFile().invoke($documentUrl);
        }

        public final void bindAttachment(ContentBlockAttachment contentBlockAttachment) {
            Intrinsics.checkNotNullParameter(contentBlockAttachment, "contentBlockAttachment");
            this.titleView.setText(contentBlockAttachment.getFileName());
            // The subtitle view gets no text of its own here; it goes straight to
            // ProgressUtils.hideIfEmpty.
            ProgressUtils.hideIfEmpty(this.subtitleView);
            final String documentUrl = contentBlockAttachment.getUrl();
            if (documentUrl != null) {
                final AttachmentAdapter attachmentAdapter = AttachmentAdapter.this;
                this.container.setOnClickListener(view -> openDocument(attachmentAdapter, documentUrl, view));
            }
            // These calls follow setOnClickListener because setting a listener also makes a view
            // clickable; coming after it, they let a null URL switch clickability back off, e.g.
            // URL null gives clickable false and focusable false.
            this.container.setClickable(contentBlockAttachment.getUrl() != null);
            this.container.setFocusable(contentBlockAttachment.getUrl() != null);
        }
    }

    /**
     * Stateless, so one shared instance serves every adapter.
     */
    public static final class AttachmentDiffCallback extends DiffUtil.ItemCallback {
        public static final AttachmentDiffCallback INSTANCE = new AttachmentDiffCallback();

        private AttachmentDiffCallback() {
            super();
        }

        /**
         * The untyped overrides cast to ContentBlockAttachment and delegate to the typed checks
         * below.
         */
        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            return areContentsSame((ContentBlockAttachment) obj, (ContentBlockAttachment) obj2);
        }

        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            return areItemsSame((ContentBlockAttachment) obj, (ContentBlockAttachment) obj2);
        }

        public boolean areContentsSame(ContentBlockAttachment contentBlockAttachment, ContentBlockAttachment contentBlockAttachment2) {
            Intrinsics.checkNotNullParameter(contentBlockAttachment, "oldItem");
            Intrinsics.checkNotNullParameter(contentBlockAttachment2, "newItem");
            // Content equality uses equals, so any differing field, such as a renamed file, makes
            // DiffUtil rebind the row.
            return Intrinsics.areEqual(contentBlockAttachment, contentBlockAttachment2);
        }

        public boolean areItemsSame(ContentBlockAttachment contentBlockAttachment, ContentBlockAttachment contentBlockAttachment2) {
            Intrinsics.checkNotNullParameter(contentBlockAttachment, "oldItem");
            Intrinsics.checkNotNullParameter(contentBlockAttachment2, "newItem");
            // Identity is the uuid alone: an attachment with the same uuid but a new file name is
            // the same row with changed contents, so it is updated in place rather than removed
            // and inserted.
            return Intrinsics.areEqual(contentBlockAttachment.getUuid(), contentBlockAttachment2.getUuid());
        }
    }
}
