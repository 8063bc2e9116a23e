package com.mitanix.feature_forum.ui.view

import com.google.android.material.appbar.AppBarLayout
import com.mitanix.swp.R

/**
 * Runnable that collapses the AppBarLayout and scrolls the content towards the description input.
 */
class ScrollToFieldRunnable(private val fragment: CreateEditForumItemFragment) : Runnable {

    /**
     * Posted with a delay, so the fragment's view may already be gone; the app bar lookup is
     * null-safe for that reason.
     */
    override fun run() {
        fragment.view?.findViewById<AppBarLayout>(R.id.app_bar)?.setExpanded(false)
        // Int.MAX_VALUE scrolls as far as the content allows.
        fragment.binding.scrollView.smoothScrollTo(fragment.binding.descriptionInput.x.toInt(), Int.MAX_VALUE)
    }
}
