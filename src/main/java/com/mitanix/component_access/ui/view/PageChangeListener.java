/*
 * Keeps a segmented progress bar in step with a ViewPager2 by passing each newly selected page
 * index to the bar.
 */
package com.mitanix.component_access.ui.view;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
	final SegmentedProgressBar progressBar;

    PageChangeListener(SegmentedProgressBar bar) {
		super();
        progressBar = bar;
    }

	@Override
    public void onPageSelected(int position) {
		super.onPageSelected(position);
        progressBar.setPosition(position);
    }
}
