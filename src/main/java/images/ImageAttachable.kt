package images

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.store.SingleEventLiveData
import com.mitanix.baseapp.domain.entity.Image

/**
 * A form's view model that takes pictures: the pictures attached, the one picked to show, whether
 * none is attached, and whether the form was changed.
 */
interface ImageAttachable {
    val eventChannel: SingleEventLiveData
    var selectedImage: Image?
    val imagesLiveData: MutableLiveData<MutableList<Image>>
    val emptyState: LiveData<Boolean>
    val navigationEvents: SingleEventLiveData
    val dirtyFlag: MutableLiveData<Boolean>
}
