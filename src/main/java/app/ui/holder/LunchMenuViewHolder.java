/*
 * Supplies the pager, dots indicator, widget type and a LunchMenuAdapter that
 * PagedWidgetViewHolder needs for the lunch menu widget. It adds no bind logic of its own. The
 * constructor finds the views and builds the adapter from the dashboard tab, the lifecycle owner
 * callback, the shared view pool and the navigation actions.
 */
package app.ui.holder;

import widget.WidgetType;

import kotlin.jvm.internal.Intrinsics;

import app.model.ScreenTab;

import cybero.adapter.LunchMenuAdapter;
import cybero.adapter.NavigationActions;

import app.resources.ViewIds;

import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.store.SingleEventLiveData;

import com.mitanix.baseapp.ui.view.view.dotsindicator.SwpWormDotsIndicator;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class LunchMenuViewHolder extends PagedWidgetViewHolder {

    private final ViewPager2 viewPager;

    private final SwpWormDotsIndicator dotsIndicator;

    /**
     * Fixed to LUNCHMENU for every instance.
     */
    private final WidgetType menuType;

    /**
     * Built once per holder and returned by getAdapter on every call, so each bind of this holder
     * uses the same adapter instance.
     */
    private final LunchMenuAdapter pagerAdapter;

    public LunchMenuViewHolder(
            @NonNull View item,
            @NonNull ScreenTab dashboardType,
            @NonNull Function0<? extends LifecycleOwner> lifecycleOwnerCallback,
            @NonNull NavigationActions onActionClickListener,
            @NonNull RecyclerView.RecycledViewPool outerRecycledViewPool,
            @NonNull Map<String, Parcelable> widgetScrollStates,
            @NonNull SingleEventLiveData sendAnalyticsEvent
    ) {
        // The lifecycle owner callback goes both to the superclass and to the adapter built below.
        super(item, widgetScrollStates, lifecycleOwnerCallback, sendAnalyticsEvent);
        // Both lookups are null-checked, so a layout without pager_lunch_menu or dots_indicator
        // makes construction throw.
        View findViewById = item.findViewById(ViewIds.pager_lunch_menu);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.viewPager = (ViewPager2) findViewById;
        View findViewById2 = item.findViewById(ViewIds.dots_indicator);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.dotsIndicator = (SwpWormDotsIndicator) findViewById2;
        this.menuType = WidgetType.LUNCHMENU;
        this.pagerAdapter = new LunchMenuAdapter(dashboardType, lifecycleOwnerCallback, outerRecycledViewPool, onActionClickListener);
    }

    @Override
    public ViewPager2 getPager() {
        return viewPager;
    }

    @Override
    public WidgetType getAccessType() {
        return this.menuType;
    }

    @Override
    public SwpWormDotsIndicator getDotsIndicator() {
        return this.dotsIndicator;
    }

    @Override
    public LunchMenuAdapter getAdapter() {
        return this.pagerAdapter;
    }
}
