/*
 * Shows a User taken from the first ProfileItem in data: display name, company name, and a
 * circular photo paired with a fallback icon. Tapping the profile layout builds navigation extras
 * with the photo as a shared element and passes them to NavigationActions.onExtrasReceived. An
 * empty data list is tolerated: the texts and the image then receive null, and the click listener
 * is still installed.
 */
package app.ui.holder;

import resources.ViewIds;

import cybero.adapter.NavigationActions;

import app.dashboard2.WidgetContent;
import app.dashboard2.WidgetItem;
import app.ui.animation.ImageLoader;
import app.ui.animation.ResizeMode;
import app.ui.animation.ImageShape;
import app.ui.animation.ImageSource;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.navigation.fragment.FragmentNavigator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mitanix.baseapp.domain.entity.User;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * A view holder to display user profile
 */
public final class ProfileViewHolder extends BaseViewHolder {

    private final NavigationActions listener;
    private final LinearLayout profileLayout;
    private final TextView nameText;
    private final TextView companyText;
    private final ImageView photoImage;
    private final ImageView iconImage;
    private final ProgressBar progressBar;

    public ProfileViewHolder(@NonNull final View item, @NonNull final NavigationActions onActionClickListener) {
        super(item);
        this.listener = onActionClickListener;
        this.profileLayout = item.findViewById(ViewIds.layoutMyProfile);
        this.photoImage = item.findViewById(ViewIds.imgUserPhoto);
        this.iconImage = item.findViewById(ViewIds.imageViewFallback);
        this.progressBar = item.findViewById(ViewIds.progressBar);
        this.nameText = item.findViewById(ViewIds.txtUserName);
        this.companyText = item.findViewById(ViewIds.txtUserCompany);
    }

    @Override
    public void bind(@NonNull final WidgetItem widget, @NonNull final List data, @NonNull final Function1 onHeaderClickListener) {

        // firstOrNull is called twice, once for the null check and once for the value, and both
        // return the same first element; an empty list yields a null user.
        final User user = CollectionsKt.firstOrNull((List<WidgetContent.ProfileItem>) data) != null ? ((WidgetContent.ProfileItem) CollectionsKt.firstOrNull((List<WidgetContent.ProfileItem>) data)).getValue() : null;

        this.profileLayout.setOnClickListener(view -> {
            // The photo's transition name is read at click time, not bind time; a photo without
            // one is registered under an empty string.
            final FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder().addSharedElement(this.photoImage, ViewCompat.getTransitionName(this.photoImage) != null ? ViewCompat.getTransitionName(this.photoImage) : "").build();
            this.listener.onExtrasReceived(extras);
        });
        this.nameText.setText(user != null ? user.displayName() : null);
        // A null user or a null company both give a null company text.
        this.companyText.setText(user != null && user.getCompany() != null ? user.getCompany().getName() : null);
        // Passes ResizeMode.RESIZE with 4 and 4, the icon view as ImageSource.PHOTO fallback and
        // ImageShape.CIRCLE; a null user passes a null image.
        ImageLoader.load(this.photoImage, user != null ? user.getImage() : null, ResizeMode.RESIZE, 4, 4, TuplesKt.to(ImageSource.PHOTO, this.iconImage), ImageShape.CIRCLE, null);
    }

}
