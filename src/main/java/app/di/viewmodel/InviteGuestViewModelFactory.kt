package app.di.viewmodel

import android.os.Bundle
import com.mitanix.feature_invite.ui.viewmodel.InviteGuestViewModel
import org.koin.core.definition.Definition

/**
 * Inviting guests: the definition that ViewModelModule names (the first commit's viewModel of
 * di/ViewModelModule.kt).
 */
internal val InviteGuestViewModelFactory: Definition<InviteGuestViewModel> =
    // Without a bundle the screen opens in edit mode with invitationId 0.
    { params ->
        val bundle: Bundle? = params.getOrNull()
        InviteGuestViewModel(
            showOnlyMode = bundle?.getBoolean("showOnlyMode") ?: false,
            invitationId = bundle?.getLong("invitationId") ?: 0L,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
