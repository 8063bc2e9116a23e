/*
 * Derives this provider's wallet card state from the backend's badge list and recomputes it on
 * every change. Only the first badge whose format's cardProvider is this provider counts.
 */
package access.card.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.mitanix.library_access.SharryAccess

/**
 * The state of this provider's Google Wallet card, from the wallet badges the backend lists
 * (SharryAccess.walletCardList): generated once an active badge of this provider is there,
 * activating while the backend activates it, suspended once it was reported lost (inactive), and
 * ready to generate while there is none. (The wallet SDK, which would report the finer states and
 * the wallet's own card, is a stand-in here.)
 */
fun AccessProvider.walletCardState(): LiveData<AccessCardState> =
    SharryAccess.walletCardList.map { badges ->
        val badge = badges?.firstOrNull { it.format.cardProvider == this }
        when (badge?.state) {
            // A null list, no matching badge and a badge without a state all land here; only a
            // missing badge means ReadyToGenerate.
            null -> if (badge == null) AccessCardState.ReadyToGenerate else AccessCardState.Unknown
            CardState.active -> AccessCardState.Generated(null, badge)
            CardState.activating -> AccessCardState.Activating(badge)
            CardState.inactive -> AccessCardState.SuspendedSingleBadge(badge)
        }
    }
