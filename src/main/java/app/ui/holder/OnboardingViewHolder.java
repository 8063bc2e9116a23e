/*
 * Binds a paged onboarding widget: a title, a ViewPager2 with a GuideAdapter, a dots indicator and
 * an arrow image. The constructor looks up the views and creates the adapter. The overridden
 * getters supply these to the PagedWidgetViewHolder contract. bind runs the base bind first, then
 * sets the title and, for interactive widget types, a header-click handler.
 */
package app.ui.holder;

import widget.WidgetType;

import cybero.adapter.HeaderClickEvent;
import cybero.adapter.GuideAdapter;
import cybero.adapter.NavigationActions;

import app.dashboard2.WidgetItem;

import app.store.SingleEventLiveData;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.mitanix.baseapp.ui.view.view.dotsindicator.SwpWormDotsIndicator;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import res.ViewIds;

public final class OnboardingViewHolder extends PagedWidgetViewHolder {

    private final TextView titleView;
    private final ViewPager2 pager;
    private final SwpWormDotsIndicator dotsIndicator;
    private final ImageView imageView;
    private final GuideAdapter adapter;
    /**
     * Field initializers run right after the super(...) call returns, so getAccessType already
     * returns ONBOARDING when the adapter is created below.
     */
    private final WidgetType type = WidgetType.ONBOARDING;

    public OnboardingViewHolder(
            View item,
            Function0 lifecycleOwnerCallback,
            NavigationActions onActionClickListener,
            RecyclerView.RecycledViewPool outerRecycledViewPool,
            Map widgetScrollStates,
            SingleEventLiveData sendAnalyticsEvent
    ) {
        super(item, widgetScrollStates, lifecycleOwnerCallback, sendAnalyticsEvent);

        titleView = item.findViewById(ViewIds.txtWidgetTitle);
        pager = item.findViewById(ViewIds.pagerOnboarding);
        dotsIndicator = item.findViewById(ViewIds.dotsIndicator);
        imageView = item.findViewById(ViewIds.imgArrow);
        // The adapter receives this holder's widget type, the shared recycled view pool and the
        // action listener.
        adapter = new GuideAdapter(this.getAccessType(), outerRecycledViewPool, onActionClickListener);
    }

    @Override
    public void bind(WidgetItem widget, List data, Function1 onHeaderClickListener) {
        // The base bind runs before the title is set.
        super.bind(widget, data, onHeaderClickListener);

        Integer titleResource = widget.getWidgetType().getTitleRes();
        // When the widget type has no title resource, the title text and click handler are left
        // untouched.
        if (titleResource != null) {
            int resource = titleResource.intValue();
            titleView.setText(resource);
            // Only interactive widget types make the title clickable.
            if (widget.getWidgetType().isInteractive()) {
                titleView.setOnClickListener(it -> onTitleClick(onHeaderClickListener, widget, it));
            }
        }
    }

    /**
     * Emits a header-click event carrying the widget type, with a null second argument and false.
     */
    private static void onTitleClick(Function1 onHeaderClickListener, WidgetItem widget, View it) {
        onHeaderClickListener.invoke(new HeaderClickEvent(widget.getWidgetType(), null, false));
    }

    @Override
    public ImageView getArrowView() {
        return imageView;
    }

    @Override
    public ViewPager2 getPager() {
        return pager;
    }

    @Override
    public WidgetType getAccessType() {
        return type;
    }

    @Override
    public SwpWormDotsIndicator getDotsIndicator() {
        return dotsIndicator;
    }

    @Override
    public GuideAdapter getAdapter() {
        return adapter;
    }
}
