/*
 * Renders a list of contacts as rows in a container layout and routes phone and email taps to the
 * NavigationActions given at construction. Each bind empties the container and inflates a fresh
 * row per contact, so rows never carry listeners from an earlier bind. A row's phone or email
 * button gets a click listener and a ripple only when that value is present.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.content.Contact;

import app.dashboard2.WidgetContent;
import app.dashboard2.WidgetItem;

import cybero.adapter.HeaderClickEvent;
import cybero.adapter.NavigationActions;

import app.ui.animation.ImageLoader;
import app.ui.animation.ImageSource;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import resources.DashboardBindingIds;
import res.ViewIds;

import views.ProgressUtils;

public final class ContactListViewHolder extends BaseViewHolder {
    /**
     * Receives the phone number or email address of the tapped row.
     */
    private final NavigationActions actionListener;
    private final LinearLayout containerLayout;
    /**
     * The view passed to the constructor; its context inflates each row.
     */
    private final View itemView;

    public ContactListViewHolder(View view, NavigationActions navigationActions) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "item");
        Intrinsics.checkNotNullParameter(navigationActions, "onActionClickListener");
        this.itemView = view;
        this.actionListener = navigationActions;
        View viewFindViewById = view.findViewById(ViewIds.contactsContainer);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        // The container is required, so a missing id fails at construction instead of on the first
        // bind.
        this.containerLayout = (LinearLayout) viewFindViewById;
    }

    private final void addContactRow(Contact contact) {
        // Inflating with the container as parent but without attaching gives the row layout params
        // from that parent; the row is added once, at the end of this method.
        View viewInflate = LayoutInflater.from(this.itemView.getContext()).inflate(DashboardBindingIds.contactRow, this.containerLayout, false);
        View viewFindViewById = viewInflate.findViewById(ViewIds.imageViewPhoto);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        ImageView imageView = (ImageView) viewFindViewById;
        View viewFindViewById2 = viewInflate.findViewById(ViewIds.imageViewPlaceholder);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        ImageView imageView2 = (ImageView) viewFindViewById2;
        View viewFindViewById3 = viewInflate.findViewById(ViewIds.textViewContactName);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        TextView textView3 = (TextView) viewFindViewById3;
        View viewFindViewById4 = viewInflate.findViewById(ViewIds.textViewContactProfession);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        TextView textView4 = (TextView) viewFindViewById4;
        View viewFindViewById5 = viewInflate.findViewById(ViewIds.phoneButton);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
        LinearLayout linearLayout3 = (LinearLayout) viewFindViewById5;
        View viewFindViewById6 = viewInflate.findViewById(ViewIds.emailButton);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById(...)");
        LinearLayout linearLayout4 = (LinearLayout) viewFindViewById6;
        textView3.setText(contact.getName());
        textView4.setText(contact.getProfession());
        // Contact photos load with USER as the source and the row's own placeholder.
        ImageLoader.load(imageView, contact.getImage(), null, 4.0F, 4.0F, TuplesKt.to(ImageSource.USER, imageView2), null, null);
        final String phone = contact.getPhone();
        // A null phone leaves the button with no listener and no ripple, so tapping it does
        // nothing.
        if (phone != null) {
            linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // phone is captured as final, so the listener keeps this row's number.
                    ContactListViewHolder.onPhoneClick(ContactListViewHolder.this, phone, view);
                }
            });
            ProgressUtils.applyRipple(linearLayout3);
        }
        final String email = contact.getEmail();
        if (email != null) {
            linearLayout4.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ContactListViewHolder.onEmailClick(ContactListViewHolder.this, email, view);
                }
            });
            ProgressUtils.applyRipple(linearLayout4);
        }
        this.containerLayout.addView(viewInflate);
    }

    /**
     * The static forwarders take the holder explicitly and pass the captured value to
     * actionListener; the view argument is not used.
     */
    private static final void onPhoneClick(ContactListViewHolder contactListViewHolder, String str, View view) {
        Intrinsics.checkNotNullParameter(contactListViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(str, "$phone");
        contactListViewHolder.actionListener.onPhoneCall(str);
    }

    private static final void onEmailClick(ContactListViewHolder contactListViewHolder, String str, View view) {
        Intrinsics.checkNotNullParameter(contactListViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(str, "$email");
        contactListViewHolder.actionListener.onEmailCompose(str);
    }

    @Override
    public void bind(WidgetItem widget, List<? extends WidgetContent> data, Function1<? super HeaderClickEvent, Unit> onHeaderClickListener) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onHeaderClickListener, "onHeaderClickListener");
        // Clearing first keeps rows from piling up when the holder is bound again; an empty list
        // leaves the container empty.
        this.containerLayout.removeAllViews();
        // Every element is cast to ContactItem, so any other content type fails here.
        for (WidgetContent.ContactItem contactItem : (List<WidgetContent.ContactItem>) data) {
            addContactRow(contactItem.getValue());
        }
    }
}
