/*
 * Shows one building document in a dashboard widget row and makes a tap open its file's url
 * through the NavigationActions given at construction. bind reads the first entry of data, fills
 * the two texts and then sets or clears the row's click listener.
 */
package holder;

import android.view.View;
import android.widget.TextView;

import app.content.Document;
import app.content.DocumentFile;

import app.dashboard2.WidgetContent;
import app.dashboard2.WidgetItem;

import app.ui.holder.BaseViewHolder;

import cybero.adapter.HeaderClickEvent;
import cybero.adapter.NavigationActions;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import resources.ViewIds;

/**
 * A document of the building (the about documents widget): its name and description; a tap opens
 * its file through NavigationActions.
 */
public final class DocumentsViewHolder extends BaseViewHolder {
    private final NavigationActions actionListener;
    private final TextView titleText;
    private final TextView descriptionText;

    public DocumentsViewHolder(View view, NavigationActions navigationActions) {
        super(view);
        // Throws at once when the view or the listener is null, naming them item and
        // onActionClickListener.
        Intrinsics.checkNotNullParameter(view, "item");
        Intrinsics.checkNotNullParameter(navigationActions, "onActionClickListener");
        this.actionListener = navigationActions;
        // The views are looked up once and reused on every bind, which uses them without a null
        // check, so the layout needs both ids.
        this.titleText = view.findViewById(ViewIds.txtTitle);
        this.descriptionText = view.findViewById(ViewIds.txtDescription);
    }

    @Override
    public void bind(WidgetItem widget, List<? extends WidgetContent> data, Function1<? super HeaderClickEvent, Unit> onHeaderClickListener) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onHeaderClickListener, "onHeaderClickListener");
        // The adapter hands each holder a one-item list holding its own DocumentItem.
        Document document = ((WidgetContent.DocumentItem) CollectionsKt.first(data)).getValue();
        this.titleText.setText(document.getName());
        this.descriptionText.setText(document.getDescription());
        DocumentFile file = document.getFile();
        // Null when the document has no file or the file has no url.
        final String url = file != null ? file.getUrl() : null;
        // A document with no file gets no listener, so a tap does nothing.
        this.itemView.setOnClickListener(url == null ? null : new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each bind sets a fresh listener that holds its own url, and a null one clears
                // the last, so a recycled row never opens an earlier document.
                DocumentsViewHolder.this.actionListener.onDocumentOpened(url);
            }
        });
    }
}
