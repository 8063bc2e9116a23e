package app.di.viewmodel

import android.os.Bundle
import com.mitanix.feature_about.ui.viewmodel.RetailerDetailViewModel
import org.koin.core.definition.Definition

/**
 * A place's detail: the definition that ViewModelModule names (the first commit's viewModel of
 * di/ViewModelModule.kt).
 */
internal val RetailerDetailViewModelFactory: Definition<RetailerDetailViewModel> =
    // The bundle is required; getLong returns 0 when placeId is missing.
    { (bundle: Bundle) ->
        RetailerDetailViewModel(
            placeId = bundle.getLong("placeId"),
            get(),
            get(),
            get(),
        )
    }
