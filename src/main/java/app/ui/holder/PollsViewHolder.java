/*
 * Binds a paged polls widget. It reuses the PagedWidgetViewHolder setup, hides the dots indicator,
 * sets the title, and attaches a PagerHeightSyncer to the pager. When the first data item reports
 * more than one poll, it configures the pager so that neighbouring pages show beside the current
 * one. A PollAdapter is built once in the constructor and exposed through getAdapter.
 */
package app.ui.holder;

import widget.WidgetType;

import app.dashboard2.WidgetContent;
import app.dashboard2.WidgetItem;

import cybero.adapter.HeaderClickEvent;
import cybero.adapter.NavigationActions;
import cybero.adapter.PollAdapter;

import app.store.SingleEventLiveData;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.mitanix.baseapp.ui.view.view.dotsindicator.SwpWormDotsIndicator;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import res.DimenIds;
import res.ViewIds;

import views.ProgressUtils;

public final class PollsViewHolder extends PagedWidgetViewHolder {

    private final TextView titleView;
    private final ViewPager2 pager;
    private final SwpWormDotsIndicator dotsIndicator;
    private final ImageView imageView;
    private final PollAdapter adapter;
    private final WidgetType type = WidgetType.POLLS;

    public PollsViewHolder(
            View item,
            final Function0 lifecycleOwnerCallback,
            NavigationActions onActionClickListener,
            RecyclerView.RecycledViewPool outerRecycledViewPool,
            Map widgetScrollStates,
            SingleEventLiveData sendAnalyticsEvent
    ) {
        super(item, widgetScrollStates, lifecycleOwnerCallback, sendAnalyticsEvent);

        titleView = item.findViewById(ViewIds.txtWidgetTitle);
        pager = item.findViewById(ViewIds.pagerPolls);
        dotsIndicator = item.findViewById(ViewIds.dotsIndicator);
        imageView = item.findViewById(ViewIds.imgArrow);
        adapter = new PollAdapter(lifecycleOwnerCallback, outerRecycledViewPool, onActionClickListener);
    }

    @Override
    public void bind(WidgetItem widget, List data, Function1 onHeaderClickListener) {
        Integer titleResource;
        super.bind(widget, data, onHeaderClickListener);

        // The dots indicator is hidden on every bind, whatever the number of polls.
        ProgressUtils.hide(getDotsIndicator());

        titleResource = widget.getWidgetType().getTitleRes();
        if (titleResource != null) {
            int resource = titleResource.intValue();
            titleView.setText(resource);
            if (widget.getWidgetType().isInteractive()) {
                titleView.setOnClickListener(it -> onTitleClick(onHeaderClickListener, widget, it));
            }
        }

        // A new PagerHeightSyncer is created and attached to the pager on each bind.
        PagerHeightSyncer pagerHeightSyncer = new PagerHeightSyncer();
        ViewPager2 pager = getPager();
        pagerHeightSyncer.setPager(pager);

        // firstOrNull lets empty data skip pager setup. A first element of another type fails the
        // PollItem cast.
        WidgetContent.ListItem pollItemData = (WidgetContent.PollItem) CollectionsKt.firstOrNull(data);
        if (pollItemData != null) {
            Integer count = pollItemData.getItemCount();
            // A null count or a count of 1 leaves the pager as it is; e.g. 3 polls trigger
            // setupPager.
            boolean shouldShowPageIndicator = count != null && count.intValue() > 1;
            if (shouldShowPageIndicator) {
                setupPager(getPager());
            }
        }
    }

    private static void onTitleClick(Function1 onHeaderClickListener, WidgetItem widget, View it) {
        onHeaderClickListener.invoke(new HeaderClickEvent(widget.getWidgetType(), null, false));
    }

    // lets neighbouring pages peek in, with spacing between them
    private void setupPager(ViewPager2 pager) {
        // Keeping one page on each side laid out lets the adjacent pages exist while they peek
        // into view.
        pager.setOffscreenPageLimit(1);
        pager.setPageTransformer((view, f) -> transformPage(view, f));
        // Existing decorations are removed first, so rebinding does not add spacing again on each
        // bind.
        while (pager.getItemDecorationCount() > 0) {
            pager.removeItemDecorationAt(0);
        }
        pager.addItemDecoration(new PollSpacingDecoration(pager));
    }


    private static void transformPage(View page, float f) {
        Context context = page.getContext();


        // f is the page's offset from the current page. f = 1 shifts the next page left by
        // pageTranslation, and f = -1 shifts the previous page right.
        float transformation = context.getResources().getDimension(DimenIds.pageTranslation) * -1 * f;

        page.setTranslationX(transformation);
        // Alpha is 1.5 - |f|; e.g. f = 0 gives 1.5, f = 1 gives 0.5, and f = 1.5 gives 0.
        page.setAlpha(1 - Math.abs(f) + 0.5F);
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
    public PollAdapter getAdapter() {
        return adapter;
    }


    /**
     * Adds the same right-hand gap after every pager item.
     */
    static final class PollSpacingDecoration extends RecyclerView.ItemDecoration {

        private final int spacing;

        PollSpacingDecoration(ViewPager2 pager) {
            // The spacing dimension is read once, when the decoration is created, and truncated to
            // whole pixels.
            this.spacing = (int) pager.getContext().getResources().getDimension(DimenIds.pageSpacing);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = this.spacing;
        }
    }
}
