/*
 * Binds the guides widget, a paged list with a header title, a dots indicator and an optional
 * header image, on top of PagedWidgetViewHolder. The constructor finds the views and builds a
 * GuideAdapter from getAccessType(), the shared view pool and the navigation actions. The
 * overridden getters hand these objects to the superclass. bind lets the superclass run first,
 * then sets the title and, for interactive types, a header click listener.
 */
package app.ui.holder;

import widget.WidgetType;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.dashboard2.WidgetContent;
import app.dashboard2.WidgetItem;

import cybero.adapter.GuideAdapter;
import cybero.adapter.HeaderClickEvent;
import cybero.adapter.NavigationActions;

import app.resources.ViewIds;

import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.store.SingleEventLiveData;

import com.mitanix.baseapp.ui.view.view.dotsindicator.SwpWormDotsIndicator;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AboutGuidesViewHolder extends PagedWidgetViewHolder {

    private final TextView titleText;

    private final ViewPager2 viewPager;

    private final SwpWormDotsIndicator dotsIndicator;

    private final ImageView imageView;

    /**
     * Fixed to ABOUT_GUIDES for every instance, whatever widget is later bound.
     */
    private final WidgetType guideType;

    private final GuideAdapter pagerAdapter;

    public AboutGuidesViewHolder(
            @NonNull View item,
            @NonNull Function0<? extends LifecycleOwner> lifecycleOwnerCallback,
            @NonNull NavigationActions onActionClickListener,
            @NonNull RecyclerView.RecycledViewPool outerRecycledViewPool,
            @NonNull Map<String, Parcelable> widgetScrollStates,
            @NonNull SingleEventLiveData sendAnalyticsEvent
    ) {
        // The superclass constructor runs before any field here is assigned.
        super(item, widgetScrollStates, lifecycleOwnerCallback, sendAnalyticsEvent);
        View findViewById = item.findViewById(ViewIds.txt_header);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleText = (TextView) findViewById;
        View findViewById2 = item.findViewById(ViewIds.pager_guides);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.viewPager = (ViewPager2) findViewById2;
        View findViewById3 = item.findViewById(ViewIds.dots_indicator);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.dotsIndicator = (SwpWormDotsIndicator) findViewById3;
        // Unlike the other lookups, img_header is not null-checked, so getArrowView() returns null
        // when the layout has no such view.
        this.imageView = (ImageView) item.findViewById(ViewIds.img_header);
        // Assigned before the adapter is built, because the adapter takes getAccessType(), which
        // reads this field.
        this.guideType = WidgetType.ABOUT_GUIDES;
        this.pagerAdapter = new GuideAdapter(getAccessType(), outerRecycledViewPool, onActionClickListener);
    }

    @Override
    public ImageView getArrowView() {
        return imageView;
    }

    @Override
    public ViewPager2 getPager() {
        return viewPager;
    }

    @Override
    public WidgetType getAccessType() {
        return this.guideType;
    }

    @Override
    public SwpWormDotsIndicator getDotsIndicator() {
        return this.dotsIndicator;
    }

    @Override
    public GuideAdapter getAdapter() {
        return this.pagerAdapter;
    }

    @Override
    public void bind(@NonNull WidgetItem widget, @NonNull List<? extends WidgetContent> data, @NonNull Function1<? super HeaderClickEvent, Unit> onHeaderClickListener) {
        // super.bind always runs, so the early return below skips only the header handling.
        super.bind(widget, data, onHeaderClickListener);
        if (widget.getWidgetType().getTitleRes() == null) {
            return;
        }
        titleText.setText(widget.getWidgetType().getTitleRes());
        // Here the listener depends on isInteractive() rather than isClickable(); a tap reports
        // the widget type with null and false.
        if (widget.getWidgetType().isInteractive()) {
            titleText.setOnClickListener(view -> onHeaderClickListener.invoke(new HeaderClickEvent(widget.getWidgetType(), null, false)));
        }
    }
}
