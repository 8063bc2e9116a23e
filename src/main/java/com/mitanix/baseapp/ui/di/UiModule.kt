package com.mitanix.baseapp.ui.di

import android.os.Bundle
import com.mitanix.baseapp.ui.viewmodel.InternetConnectionErrorViewModel
import com.mitanix.baseapp.ui.viewmodel.OfflineScreenViewModel
import com.mitanix.component_gallery.ui.viewmodel.GalleryViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The view models of the UI foundation: the offline screen, the connection error dialog and the image gallery. */
val uiModule = module {
    viewModel { OfflineScreenViewModel(get(), get()) }
    viewModel { InternetConnectionErrorViewModel() }
    // The gallery dialog passes its arguments ("galleryJson"), or nothing.
    viewModel { params -> GalleryViewModel(params.getOrNull<Bundle>()?.getString("galleryJson"), get()) }
}
