/*
 * Three checks feed one outcome: the site's photo mode, whether the user's photo request succeeds,
 * and the format's PIN flag together with the stored PIN. The photo rule is checked before the PIN
 * rule, so a user who lacks both gets Pending first.
 */
package app.access.badge

import F8.BaseViewModel
import app.App
import app.api.AccessApi
import app.repository.SignedInUserStore
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access.data.json.response.CardFormatNewJson

/**
 * Checks what issuing a card of one format still needs, as the issue-card dialogs ask it: an access
 * photo when the site requires one and the user has none (Pending: the camera dialog), then a PIN
 * when the format requires one and none is set (Failure: the PIN dialog); with both in place the
 * card can be issued (Success).
 */
class CardFormatViewModel(
    private val accessApi: AccessApi,
    private val signedInUserRepository: SignedInUserStore
) : BaseViewModel<CardFormatViewModel.CardFormatInput, CardFormatViewModel.CardFormatOutcome>() {

    data class CardFormatInput(val cardFormat: CardFormatNewJson)

    sealed class CardFormatOutcome {
        data object Pending : CardFormatOutcome()
        data object Failure : CardFormatOutcome()
        data object Success : CardFormatOutcome()
    }

    /**
     * Both requests use blocking execute(), so action has to run off the main thread.
     */
    override val action: (CardFormatInput, (CardFormatOutcome) -> Unit) -> Unit = { input, onResult ->
        val photoRequired = App.instance.currentSiteId?.let {
            // A missing current site, body or accessPhoto each counts as not required.
            accessApi.getSiteSettings(it).execute().body()?.accessPhoto?.mode == "required"
        } ?: false
        val hasPhoto = signedInUserRepository.userName?.let {
            // Any unsuccessful response counts as no photo, and so does having no user name.
            accessApi.getUserAcsPhoto(it).execute().isSuccessful
        } ?: false
        val pinRequired = input.cardFormat.meta?.pin?.required == true
        onResult(
            when {
                photoRequired && !hasPhoto -> CardFormatOutcome.Pending
                pinRequired && SharryAccess.userCardPin.isNullOrEmpty() -> CardFormatOutcome.Failure
                else -> CardFormatOutcome.Success
            }
        )
    }
}
