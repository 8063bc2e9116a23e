/*
 * Builds the gallery list view model. Its first dependency is resolved with parameters from
 * GalleryListParamsProvider, so the Bundle argument must be present and hold "galleryJson".
 */
package app.di.viewmodel

import android.os.Bundle
import com.mitanix.feature_about.ui.viewmodel.GalleryListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GalleryListViewModelFactory {
    fun create(scope: Scope, parameters: ParametersHolder): GalleryListViewModel {
        val bundle = parameters.elementAt<Bundle>(0, Bundle::class)
        return GalleryListViewModel(
            scope.get(parameters = GalleryListParamsProvider(bundle)),
            scope.get()
        )
    }
}
