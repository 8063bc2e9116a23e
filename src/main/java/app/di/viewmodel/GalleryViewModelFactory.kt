/*
 * Builds the gallery view model from the raw "galleryJson" string of the Bundle argument, which
 * may be null here, plus one dependency from the Koin scope.
 */
package app.di.viewmodel

import android.os.Bundle
import com.mitanix.component_gallery.ui.viewmodel.GalleryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GalleryViewModelFactory {
    fun create(scope: Scope, parameters: ParametersHolder): GalleryViewModel {
        val bundle = parameters.elementAt<Bundle>(0, Bundle::class)
        return GalleryViewModel(
            bundle.getString("galleryJson"),
            scope.get()
        )
    }
}
