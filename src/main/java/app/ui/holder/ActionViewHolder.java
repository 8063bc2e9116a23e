/*
 * Binds a dashboard row with two action cards. Tapping the first card passes one fixed set of
 * navigation extras to the NavigationActions listener's onNavigate, and tapping the second calls
 * its onDismiss. bind ignores the widget, the data and the header callback; it only re-attaches
 * both click listeners each time the holder is bound.
 */
package app.ui.holder;

import resources.ViewIds;

import cybero.adapter.NavigationActions;

import app.dashboard2.WidgetItem;

import androidx.annotation.NonNull;
import androidx.navigation.fragment.FragmentNavigator;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ActionViewHolder extends BaseViewHolder {

    private final NavigationActions listener;
    private final FragmentNavigator.Extras destination;
    private final View rootView;
    private final MaterialCardView cardOne;
    private final MaterialCardView cardTwo;

    public ActionViewHolder(@NonNull final View item, @NonNull final NavigationActions onActionClickListener) {
        super(item);
        this.rootView = item;
        this.listener = onActionClickListener;
        View cardActionOne = item.findViewById(ViewIds.cardActionOne);
        this.cardOne = (MaterialCardView) cardActionOne;
        View cardActionTwo = item.findViewById(ViewIds.cardActionTwo);
        this.cardTwo = (MaterialCardView) cardActionTwo;
        // Built once per holder with no shared elements, so navigation from the first card carries
        // no transition views and every tap reuses this same instance.
        this.destination = new FragmentNavigator.Extras.Builder().build();
    }

    @Override
    public void bind(@NonNull final WidgetItem widget, @NonNull final List data, @NonNull final Function1 onHeaderClickListener) {
        this.cardOne.setOnClickListener(view -> this.listener.onNavigate(this.destination));
        this.cardTwo.setOnClickListener(view -> this.listener.onDismiss());
    }
}
