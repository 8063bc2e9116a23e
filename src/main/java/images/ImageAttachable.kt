/*
 * Attaching or removing a picture builds a new list, sets it on imagesLiveData and marks the form
 * dirty; emptyState decides whether the photo section is hidden.
 */
package images

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.store.SingleEventLiveData
import com.mitanix.baseapp.domain.entity.Image
import model.ItemModel

/**
 * A form's view model that takes pictures: the pictures attached, the one picked to show, whether
 * none is attached, and whether the form was changed.
 */
interface ImageAttachable : ItemModel {
    val eventChannel: SingleEventLiveData
    var selectedImage: Image?
    val imagesLiveData: MutableLiveData<MutableList<Image>>
    val emptyState: LiveData<Boolean>
    val navigationEvents: SingleEventLiveData
    val dirtyFlag: MutableLiveData<Boolean>

    /** The photo section (layout_photos) is hidden while no picture is attached. */
    override val listHidden: LiveData<Boolean> get() = emptyState

    /** A picture picked or taken, by its uri, is attached to the form. */
    fun applyText(uri: String) {
        // A fresh list is set, so observers get a new value; a null list counts as empty.
        imagesLiveData.value = imagesLiveData.value.orEmpty().plus(Image(uri = uri)).toMutableList()
        dirtyFlag.value = true
    }

    /** An attached picture taken off the form. */
    fun removeImage(image: Image) {
        // Removes the first equal picture; a picture not in the list leaves the list unchanged but
        // still marks the form dirty.
        imagesLiveData.value = imagesLiveData.value.orEmpty().minus(image).toMutableList()
        dirtyFlag.value = true
    }
}
