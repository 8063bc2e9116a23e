/*
 * Holds the state of an image gallery screen. At construction it parses an optional JSON string
 * into a list of images and a starting position, and publishes both as LiveData. It also keeps a
 * "current / total" label whose number before the slash is bold, and rebuilds that label whenever
 * the position changes through setPosition. Writing position.value directly would leave the label
 * stale. When the initial position is a valid index, loading logs one detail-view analytics event.
 */
package com.mitanix.component_gallery.ui.viewmodel

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.component_gallery.domain.entity.Gallery
import analytics.events.AnalyticsEvent
import analytics.logAction
import parser.GalleryParser
import app.gallery.GalleryDestination

class GalleryViewModel(
    galleryJson: String?,
    private val analytics: FirebaseAnalytics
) : ViewModel(), ProgressViewModel {
    private val progressData = MutableLiveData(false)
    override fun getProgressData() = progressData
    val position = MutableLiveData<Int>()
    val images = MutableLiveData<List<Image>>()

    val positionLabel = MutableLiveData<SpannableString>()

    /**
     * With null JSON, images, position and label all stay unset, because updatePositionLabel only
     * runs from loadGallery or setPosition.
     */
    init {
        galleryJson?.let {
            loadGallery(GalleryParser.parse(galleryJson))
        }
    }

    private fun loadGallery(gallery: Gallery) {
        this.images.value = gallery.images
        this.position.value = gallery.initialPosition

        // Runs after images is assigned because the label text reads the images list size.
        updatePositionLabel()

        // Log analytics
        if (gallery.initialPosition in gallery.images.indices) {
            // The index check above keeps this lookup from throwing on an empty list or an
            // out-of-range start.
            val image = gallery.images[gallery.initialPosition]
            analytics.logAction(
                action = AnalyticsEvent.DetailView,
                screen = GalleryDestination.GalleryDetail,
                imageId = image.imageId?.toString()
            )
        }
    }

    private fun updatePositionLabel() {
        position.value?.let { position ->
            val text = SpannableString("${position + 1} / ${this.images.value?.size}")
            // For position 2 with 5 images the text is "3 / 5", the slash sits at index 2, and the
            // bold span covers "3 ".
            val endIndex = text.indexOf("/")
            text.setSpan(StyleSpan(Typeface.BOLD), 0, endIndex, 0)
            positionLabel.value = text
        }
    }

    /**
     * No range check: any index is stored and shown one-based.
     */
    fun setPosition(position: Int) {
        this.position.value = position
        updatePositionLabel()
    }
}
