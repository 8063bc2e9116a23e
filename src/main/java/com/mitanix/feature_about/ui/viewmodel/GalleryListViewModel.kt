/*
 * Backs the gallery list screen by supplying the paged gallery source, analytics instance and
 * screen name to Attachable, and a progress flag to ProgressViewModel. Section and both list
 * events are null, so no section or load-more or swipe-refresh action is named.
 */
package com.mitanix.feature_about.ui.viewmodel

import app.about.PagedGalleryLiveData
import analytics.ActionName
import analytics.ContextName
import analytics.ScreenName
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.gallery.GalleryDestination
import paging.Attachable

class GalleryListViewModel(
    override val listRepository: PagedGalleryLiveData,
    override val firebaseAnalytics: FirebaseAnalytics
) :
    ViewModel(),
    ProgressViewModel,
    Attachable {
    override val screen: ScreenName = GalleryDestination.GalleryList
    /**
     * Starts false; getProgressData returns this same instance.
     */
    val progress = MutableLiveData(false)
    override fun getProgressData() = progress
    override val section: ContextName? = null
    override val loadMoreEvent: ActionName? = null
    override val refreshSwipeEvent: ActionName? = null
}
