/*
 * Each command carries a handler that calls exactly one CardEventCallback method, so a caller can
 * dispatch by invoking handler on a callback instead of matching on the subtype.
 */
package access.card.state

import app.badges.CardEventCallback
import com.mitanix.library_access.data.json.response.BadgeDataJson
import com.mitanix.library_access.data.json.response.CardFormatNewJson

sealed class AccessCommand(val handler: (CardEventCallback) -> Unit) {
    data object InitAccess : AccessCommand({ it.onLoading() })
    /**
     * Commands with a payload capture their constructor value in the lambda, and the handler
     * forwards that same value to the callback.
     */
    data class IssueCard(val cardFormatJson: CardFormatNewJson) : AccessCommand({ it.onCardFormat(cardFormatJson) })
    data class RevokeCard(val cardApi: BadgeDataJson) : AccessCommand({ it.onBadgeData(cardApi) })
    data class ActivateCard(val badgedId: String) : AccessCommand({ it.onError(badgedId) })
    data object CheckCard : AccessCommand({ it.onSuccess() })
    data object OpenDoor : AccessCommand({ it.onDone() })
    data object ForceRunRevoke : AccessCommand({ it.onEmpty() })
    data object ResumeAccess : AccessCommand({ it.onCancelled() })
}
