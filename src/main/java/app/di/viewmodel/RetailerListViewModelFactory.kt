package app.di.viewmodel

import com.mitanix.feature_about.ui.viewmodel.RetailerListViewModel
import org.koin.core.definition.Definition

/**
 * The places list: the definition that ViewModelModule names (the first commit's viewModel of
 * di/ViewModelModule.kt).
 */
internal val RetailerListViewModelFactory: Definition<RetailerListViewModel> =
    { RetailerListViewModel(aboutNavigator = get(), listRepository = get(), firebaseAnalytics = get()) }
