/*
 * Binds one company to a card. The first content item supplies the image, loaded straight from the
 * domain entity with no mapping step, and the category, name and location texts. Unlike the
 * booking cards, it passes EmptyCallback as the final load argument and uses different numeric
 * arguments.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitanix.baseapp.domain.entity.Company;

import app.dashboard2.WidgetContent;
import app.dashboard2.WidgetItem;

import cybero.adapter.HeaderClickEvent;

import app.ui.animation.ImageLoader;
import app.ui.animation.ImageSource;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import res.ViewIds;

public final class CompanyViewHolder extends BaseViewHolder {
    private final TextView categoryText;
    private final TextView detailText;
    private final ImageView photoView;
    private final ImageView placeholderView;
    private final TextView subtitleText;

    public CompanyViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "item");
        this.categoryText = (TextView) view.findViewById(ViewIds.textViewHeader);
        this.subtitleText = (TextView) view.findViewById(ViewIds.textViewTitle);
        this.detailText = (TextView) view.findViewById(ViewIds.textViewDetails);
        this.photoView = (ImageView) view.findViewById(ViewIds.imageViewPhoto);
        this.placeholderView = (ImageView) view.findViewById(ViewIds.imageViewPlaceholder);
    }

    @Override
    public void bind(WidgetItem widget, List<? extends WidgetContent> data, Function1<? super HeaderClickEvent, Unit> onHeaderClickListener) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onHeaderClickListener, "onHeaderClickListener");
        // Reads only the first element; an empty list makes CollectionsKt.first throw, and a
        // non-CompanyItem element fails the cast.
        Company companyContent = ((WidgetContent.CompanyItem) CollectionsKt.first((List) data)).getValue();
        ImageView imageView = this.photoView;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageViewPhoto");
        ImageLoader.load(imageView, companyContent.getImage(), null, 2.0F, 3.5555556F, TuplesKt.to(ImageSource.OTHER, this.placeholderView), null, EmptyCallback.INSTANCE);
        // Field names follow the content, not the view ids: the header view holds the category,
        // the title view the name and the details view the location.
        this.categoryText.setText(companyContent.getCategory());
        this.subtitleText.setText(companyContent.getName());
        this.detailText.setText(companyContent.getLocation());
    }
}
