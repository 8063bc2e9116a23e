package access.card.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.mitanix.library_access.SharryAccess

/**
 * The provisioning state of this provider's virtual card, from the virtual badges the backend lists
 * (SharryAccess.virtualCardList): issued once a badge of this provider is there, ready to generate
 * before. (The vendor SDKs, which would report the finer states, are stand-ins here.)
 */
internal val AccessProvider.cardProviderStateLive: LiveData<CardProvisioningState>
    get() = SharryAccess.virtualCardList.map { badges ->
        badges?.firstOrNull { it.format.cardProvider == this }
            ?.let { CardProvisioningState.Issued(null, it) }
            ?: CardProvisioningState.ReadyToGenerate
    }
