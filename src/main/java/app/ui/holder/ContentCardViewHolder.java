/*
 * Fills a single content card from the first forum entry in the widget data. It sets a cover image
 * with a type tag, a type label with its icon, a title, a subtitle label that is hidden for ended
 * items, and a type icon. The cover and type-icon views may be absent from the layout, so both are
 * null-checked before use, while the text views are used directly.
 */
package app.ui.holder;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.resources.Drawables;
import app.resources.ViewIds;

import views.ProgressUtils;

import app.dashboard2.WidgetContent;

import app.dashboard2.WidgetItem;

import app.forum.ForumItem;

import app.forum.ForumItemImage;

import app.forum.ForumItemType;

import app.forum.ForumListItem;

import app.ui.animation.ImageLoader;

import app.ui.animation.ImageSource;

import cybero.adapter.HeaderClickEvent;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mitanix.baseapp.domain.entity.Image;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ContentCardViewHolder extends BaseViewHolder {

    private final TextView typeText;

    private final TextView titleText;

    private final TextView subtitleText;

    private final ImageView imageView;

    /**
     * May be null, like imageView, when the layout lacks the view; bind checks both before using
     * them.
     */
    private final ImageView iconView;
    private final ImageView tagIconView;

    public ContentCardViewHolder(@NonNull View item) {
        super(item);
        typeText = item.findViewById(ViewIds.txt_type);
        titleText = item.findViewById(ViewIds.txt_title);
        subtitleText = item.findViewById(ViewIds.txt_subtitle);
        imageView = item.findViewById(ViewIds.img_cover);
        iconView = item.findViewById(ViewIds.img_type_icon);
        tagIconView = item.findViewById(ViewIds.img_tag);
    }

    @Override
    public void bind(@NonNull WidgetItem widget, @NonNull List<? extends WidgetContent> data, @NonNull Function1<? super HeaderClickEvent, Unit> onHeaderClickListener) {
        // Reads only the first entry and casts it, so an empty list makes first() throw
        // NoSuchElementException, a different content kind throws ClassCastException, and later
        // entries are ignored.
        final ForumListItem listItem = ((WidgetContent.ForumItem) kotlin.collections.CollectionsKt.first(data)).getValue();
        if (imageView != null) {
            ForumItem forumItem = listItem.getForumItem();
            List images = (forumItem == null) ? null : forumItem.getImages();
            // A missing forum item, a missing image list or an empty one all lead to a null image
            // being passed to the loader.
            ForumItemImage firstImage = (images == null) ? null : (ForumItemImage) kotlin.collections.CollectionsKt.firstOrNull(images);
            Image image = (firstImage == null) ? null : firstImage.getImage();
            ForumItemType itemType = listItem.getItemType();
            // Maps the item type to the tag source, e.g. NEWS gives ImageSource.NEWS, while a null
            // type or any type not listed gives OTHER.
            ImageSource imageSource = (itemType == null) ? ImageSource.OTHER : switch (itemType) {
                case MARKET -> ImageSource.MARKET;
                case SPECIAL_OFFER -> ImageSource.SPECIAL_OFFER;
                case POST -> ImageSource.FORUM;
                case NEWS -> ImageSource.NEWS;
                default -> ImageSource.OTHER;
            };
            // The tag source and the tag view are passed together as one Kotlin pair.
            ImageLoader.loadImage(imageView, image, null, 0.0f, 1.7777778f, kotlin.TuplesKt.to(imageSource, tagIconView), null, null);
        }
        // A null text resource sets null text, which clears the type label.
        typeText.setText((listItem.getTextRes() == null) ? null : typeText.getContext().getString(listItem.getTextRes()));
        final TextView textView = typeText;
        Intrinsics.checkNotNullExpressionValue(textView, "txtType");
        Integer iconRes = listItem.getIconRes();
        // A null icon resource becomes 0, which setCompoundDrawablesWithIntrinsicBounds treats as
        // no drawable, so the label shows no icon.
        int icon = (iconRes != null) ? iconRes : 0;
        // The icon goes on the start side, so right-to-left layouts get it on the right.
        textView.setCompoundDrawablesWithIntrinsicBounds(textView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR ? icon : 0, 0,
                textView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR ? 0 : icon, 0);
        titleText.setText((listItem.getForumItem() == null) ? null : listItem.getForumItem().getTitle());
        TextView textView2 = subtitleText;
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        textView2.setText(listItem.buildLabel(context));
        final TextView textView3 = subtitleText;
        Intrinsics.checkNotNullExpressionValue(textView3, "txtSubtitle");
        // The subtitle stays visible unless isEnded() is exactly true; a missing forum item or a
        // null flag keeps it shown.
        ProgressUtils.setVisible(textView3, listItem.getForumItem() == null || listItem.getForumItem().isEnded() == null || !listItem.getForumItem().isEnded());
        if (iconView != null) {
            // Falls back to the default content icon when the item has no type.
            iconView.setImageResource((listItem.getItemType() != null) ? listItem.getItemType().getTypeIconRes() : Drawables.ic_content_default);
        }
    }
}
