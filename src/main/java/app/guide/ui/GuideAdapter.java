/*
 * Lists guide attachments, each row showing a file name and acting as a download target when the
 * attachment carries an image with a URL. The adapter inflates one layout for every row.
 * onBindViewHolder hands each row to bindHolder, which sets the row's clickability from the base
 * adapter's item click listener and then lets the holder bind the attachment. A tap on a row with
 * a URL sends that URL string to the function given to the constructor. Updates are diffed by
 * whole-object equality for identity and by id for content.
 */
package app.guide.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.content.GuideAttachment;

import com.mitanix.baseapp.domain.entity.Image;

import common.BaseAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import res.LayoutIds;
import res.ViewIds;

import views.ProgressUtils;

public final class GuideAdapter extends BaseAdapter {

    /**
     * Called with the attachment's URL string; the constructor rejects null, so rows invoke it
     * without a further check.
     */
    private Function1 onDownloadClick;

    public GuideAdapter(Function1 onClickDownloadFile) {
        super(GuideAdapter.GuideDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(onClickDownloadFile, "onClickDownloadFile");
        this.onDownloadClick = onClickDownloadFile;
    }

    public final Function1 getOnDownloadClick() {
        return this.onDownloadClick;
    }

    public void bindHolder(GuideAttachmentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View itemView = holder.itemView;
        // The whole row is clickable and focusable only while the base adapter has an item click
        // listener; the inner container gets its own settings in bindAttachment.
        itemView.setClickable(this.getItemClickListener() != null);
        itemView.setFocusable(this.getItemClickListener() != null);
        Object item = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bindAttachment((GuideAttachment) item);
    }

    @Override
    public GuideAttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches row views itself; every
        // view type gets this same layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.ATTACHMENT_ITEM, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new GuideAttachmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((GuideAttachmentViewHolder) holder, position);
    }

    public static final class GuideDiffCallback extends DiffUtil.ItemCallback {

        public static final GuideAdapter.GuideDiffCallback INSTANCE;

        private GuideDiffCallback() {
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return this.areItemsTheSame((GuideAttachment) oldItem, (GuideAttachment) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return this.areContentsTheSame((GuideAttachment) oldItem, (GuideAttachment) newItem);
        }

        public boolean areItemsTheSame(GuideAttachment oldItem, GuideAttachment newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean areContentsTheSame(GuideAttachment oldItem, GuideAttachment newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // DiffUtil runs this only for pairs that areItemsTheSame matched; the ids are compared
            // with ==.
            return oldItem.getId() == newItem.getId();
        }

        static {
            GuideAdapter.GuideDiffCallback callback = new GuideAdapter.GuideDiffCallback();
            INSTANCE = callback;
        }
    }

    public final class GuideAttachmentViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintLayout container;
        private final TextView detailView;
        private final TextView nameView;


        /**
         * Target of the container's click listener: forwards the URL captured at bind time to the
         * adapter's download callback.
         */
        private static final void onDownloadClicked(GuideAdapter guideAdapter, String documentUrl, View v) {
            Intrinsics.checkNotNullParameter(guideAdapter, "this$0");
            Intrinsics.checkNotNullParameter(documentUrl, "$documentUrl");
            guideAdapter.getOnDownloadClick().invoke(documentUrl);
        }

        public GuideAttachmentViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // Each lookup is checked, so a layout missing any of the three ids fails when the
            // holder is created, not later at bind time.
            View found = view.findViewById(ViewIds.CONTAINER);
            Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
            this.container = (ConstraintLayout) found;
            found = view.findViewById(ViewIds.NAME);
            Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
            this.nameView = (TextView) found;
            found = view.findViewById(ViewIds.DETAIL);
            Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
            this.detailView = (TextView) found;
        }

        public final void bindAttachment(GuideAttachment guideAttachment) {
            Intrinsics.checkNotNullParameter(guideAttachment, "guideAttachment");
            this.nameView.setText(guideAttachment.getFileName());
            ProgressUtils.hideProgress(this.detailView);
            Image image = guideAttachment.getFileId();
            // A listener is attached only when both the image and its URL exist. A recycled row
            // whose new item has no URL keeps the earlier listener, but the calls below mark the
            // container not clickable.
            if (image != null) {
                String url = image.getUrl();
                if (url != null) {
                    GuideAdapter adapter = GuideAdapter.this;
                    this.container.setOnClickListener(v -> onDownloadClicked(adapter, url, v));
                }
            }

            View containerView = (View) this.container;
            Image clickImage = guideAttachment.getFileId();
            // These calls come after setOnClickListener, which on Android makes a view clickable,
            // so clickability and focusability end up matching whether a URL is present; for an
            // attachment without an image, both are false.
            containerView.setClickable((clickImage != null ? clickImage.getUrl() : null) != null);
            containerView = (View) this.container;
            Image focusImage = guideAttachment.getFileId();
            containerView.setFocusable((focusImage != null ? focusImage.getUrl() : null) != null);
        }
    }
}
