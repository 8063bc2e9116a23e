package app.di.viewmodel

import com.mitanix.feature_invite.ui.viewmodel.AddGuestViewModel
import org.koin.core.definition.Definition

/**
 * Adding a guest to an invitation: the definition that ViewModelModule names (the first commit's
 * viewModel of di/ViewModelModule.kt).
 */
internal val AddGuestViewModelFactory: Definition<AddGuestViewModel> =
    { AddGuestViewModel(get(), get(), get(), get(), get()) }
