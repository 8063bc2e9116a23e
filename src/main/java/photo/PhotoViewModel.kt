/*
 * Collects photos for a form by appending each captured or picked image to sites, and exposes
 * siteListEmpty as listHidden.
 */
package photo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.store.SingleEventLiveData
import com.mitanix.baseapp.domain.entity.Image
import model.ItemModel

/**
 * A view model that takes photos from the camera or the gallery: each one is added to [sites], the
 * list of photos the form sends.
 */
interface PhotoViewModel : ItemModel {
    val cameraEvents: SingleEventLiveData
    val galleryEvents: SingleEventLiveData
    val sites: MutableLiveData<List<Image>>
    val siteListEmpty: LiveData<Boolean>
    val submitButtonEnabled: MutableLiveData<Boolean>
    var photo: Image?

    /** The photo section (layout_photos) is hidden while no photo is added. */
    override val listHidden: LiveData<Boolean> get() = siteListEmpty

    /** A photo taken with the camera, by its uri. */
    fun onPhotoCaptured(photoUri: String) {
        onPhotoAdded(Image(uri = photoUri))
    }

    /** A photo added to the form; null (nothing picked) leaves the list as it is. */
    fun onPhotoAdded(image: Image?) {
        // photo is set even to null, so a cancelled pick clears it while sites stays unchanged.
        photo = image
        if (image != null) {
            // A new list is built each time: [a] plus b gives [a, b], duplicates are kept, and a
            // null value is read as empty; setting value must happen on the main thread.
            sites.value = sites.value.orEmpty() + image
        }
    }
}
