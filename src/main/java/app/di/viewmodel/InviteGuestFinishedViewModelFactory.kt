package app.di.viewmodel

import com.mitanix.feature_invite.ui.viewmodel.InviteGuestFinishedViewModel
import org.koin.core.definition.Definition

/**
 * The sent invitation: the definition that ViewModelModule names (the first commit's viewModel of
 * di/ViewModelModule.kt).
 */
internal val InviteGuestFinishedViewModelFactory: Definition<InviteGuestFinishedViewModel> =
    { InviteGuestFinishedViewModel(get(), get()) }
