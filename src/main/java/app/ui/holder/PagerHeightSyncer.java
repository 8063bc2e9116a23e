/*
 * Once a pager is set, each page-scroll callback runs updatePagerHeight. That method finds the
 * pager's inner LinearLayoutManager, looks up the current and next page views, and sets the
 * pager's layout height from their measured heights. The same height computation is also attached
 * as a global-layout listener on both page views, so later layouts of those pages run it again
 * with the position and offset captured at that scroll. Only the most recent listener is kept, and
 * its views are stored so the next scroll can detach it.
 */
package app.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Resizes the attached ViewPager2 to the measured height of its pages, blending between the
// current and the next page while scrolling.
public final class PagerHeightSyncer {
    private ViewPager2 pager;
    /**
     * The listener most recently added by updatePagerHeight; together with the two view fields, it
     * is what the next call removes.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private View layoutListenerView;
    private View layoutListenerView2;
    /**
     * Forwards each scroll step's position and fraction to updatePagerHeight.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            PagerHeightSyncer.this.updatePagerHeight(position, positionOffset);
        }
    };

    /**
     * Measures with the width fixed at the view's current width (EXACTLY mode) and the height
     * unbounded (UNSPECIFIED, size 0), so the result is the height the page wants at that width.
     */
    private final int measureHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
        return view.getMeasuredHeight();
    }

    private static final void applyMeasure(Function0 setMeasure) {
        Intrinsics.checkNotNullParameter(setMeasure, "$setMeasure");
        setMeasure.invoke();
    }

    public final ViewPager2 getPager() {
        return this.pager;
    }

    /**
     * Returns the layout manager it used, or null when the pager or its inner layout manager is
     * missing. When no view exists for position, the layout manager is still returned but nothing
     * changes.
     */
    public final LinearLayoutManager updatePagerHeight(final int position, final float positionOffset) {
        LinearLayoutManager linearLayoutManagerFindLinearLayoutManager = findLinearLayoutManager();
        if (linearLayoutManagerFindLinearLayoutManager != null) {
            final View viewFindViewByPosition = linearLayoutManagerFindLinearLayoutManager.findViewByPosition(position);
            if (viewFindViewByPosition != null) {
                // The next page may have no view, for instance on the last page; then the pager
                // takes the current page's height alone.
                final View viewFindViewByPosition2 = linearLayoutManagerFindLinearLayoutManager.findViewByPosition(position + 1);
                final class SetMeasure extends Lambda<ViewPager2> implements Function0<ViewPager2> {
                    SetMeasure() {
                        super(0);
                    }

                    @Override
                    public final ViewPager2 invoke() {
                        ViewPager2 pager = PagerHeightSyncer.this.getPager();
                        if (pager != null) {
                            View view = viewFindViewByPosition;
                            View view2 = viewFindViewByPosition2;
                            float f = positionOffset;
                            // Worked example: a current page of 400 px and a next page of 600 px
                            // at offset 0.25 give 400 + (int)(200 * 0.25) = 450. Toward a shorter
                            // page, 600 and 400 at offset 0.5 give 600 + (int)(-200 * 0.5) = 500.
                            // The cast truncates toward zero.
                            int iMeasureHeight = PagerHeightSyncer.this.measureHeight(view);
                            ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
                            int oldHeight = layoutParams.height;
                            // Interpolate between the current and the next page height.
                            layoutParams.height = view2 != null
                                    ? iMeasureHeight + (int) ((PagerHeightSyncer.this.measureHeight(view2) - iMeasureHeight) * f)
                                    : iMeasureHeight;
                            // The new height only takes effect when the layout params are set
                            // again. Setting an unchanged height would lay the pager out again
                            // on every layout pass, without end.
                            if (oldHeight != layoutParams.height) {
                            pager.setLayoutParams(layoutParams);
                            pager.invalidate();
                            }
                        } else {
                            // If the pager was cleared after this listener was added, nothing is
                            // resized and null is returned.
                            pager = null;
                        }
                        return pager;
                    }
                }
                final Function0<ViewPager2> function0 = new SetMeasure();
                ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        PagerHeightSyncer.applyMeasure(function0);
                    }
                };
                // A new listener is added on each scroll callback and the previous one is removed,
                // so only one listener stays on these observers.
                if (this.layoutListener != null) {
                    if (this.layoutListenerView != null) {
                        this.layoutListenerView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
                    }
                    if (this.layoutListenerView2 != null) {
                        this.layoutListenerView2.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
                    }
                }
                this.layoutListener = onGlobalLayoutListener;
                this.layoutListenerView = viewFindViewByPosition;
                this.layoutListenerView2 = viewFindViewByPosition2;
                // Both page views get the listener, so a layout of either page reruns the
                // measurement.
                viewFindViewByPosition.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                ViewTreeObserver viewTreeObserver;
                if (viewFindViewByPosition2 != null && (viewTreeObserver = viewFindViewByPosition2.getViewTreeObserver()) != null) {
                    viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener);
                }
                // Also runs once right away instead of waiting for the next layout pass.
                function0.invoke();
            }
        } else {
            linearLayoutManagerFindLinearLayoutManager = null;
        }
        return linearLayoutManagerFindLinearLayoutManager;
    }

    public final void setPager(ViewPager2 newPager) {
        // Setting the same pager again returns early, so its callback is not registered twice.
        if (Intrinsics.areEqual(this.pager, newPager)) {
            return;
        }
        ViewPager2 viewPager2 = this.pager;
        if (viewPager2 != null) {
            // The callback moves from the old pager to the new one; passing null just detaches it.
            viewPager2.unregisterOnPageChangeCallback(this.pageChangeListener);
        }
        this.pager = newPager;
        if (newPager != null) {
            newPager.registerOnPageChangeCallback(this.pageChangeListener);
        }
    }

    private final LinearLayoutManager findLinearLayoutManager() {
        ViewPager2 viewPager2 = this.pager;
        // Relies on the pager's first child being a RecyclerView; any other child, or no pager,
        // yields null.
        View childAt = viewPager2 != null ? viewPager2.getChildAt(0) : null;
        RecyclerView recyclerView = childAt instanceof RecyclerView ? (RecyclerView) childAt : null;
        RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
        if (layoutManager instanceof LinearLayoutManager) {
            return (LinearLayoutManager) layoutManager;
        }
        return null;
    }
}
