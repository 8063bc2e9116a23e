/*
 * Switches which access card a signed-in user badges with by changing card states through the
 * access API. The action reads the stored user name, then picks by the requested card type:
 * plastic deactivates whichever of the wallet or virtual card is active, virtual activates the
 * virtual card, and wallet activates the wallet card tied to its first card's device. Both private
 * helpers turn the API outcome into an AccessResult and log an analytics action. A successful
 * response with a body reports Success inside runWithTimeout, an ApiError gives Error, and a
 * failure or empty body gives ConnectionFailed.
 */
package app.access.badge

import access.sdk.AccessSdkApi
import F8.BaseViewModel
import access.card.state.CardState
import access.timing.UtilsKt.invokeIfBothNotNull
import api.result.ApiResponseHandler.handleWithFailure
import app.analytics.events4.ScreenEvent
import app.repository.SignedInUserStore
import app.result.Result
import app.work.runWithTimeout
import analytics.logAction
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.base.domain.entity.ApiError
import com.mitanix.component_access.domain.entity.AccessCardType
import com.mitanix.library_access.data.json.request.ChangeBadgeStateRequestJson
import com.mitanix.library_access.data.json.response.BadgeDataJson
import kotlin.reflect.KClass
import kotlin.time.Duration.Companion.seconds

class BadgeAccessViewModel(
    private val accessApi: AccessSdkApi,
    private val signedInUserRepository: SignedInUserStore,
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel<BadgeAccessViewModel.Input, BadgeAccessViewModel.AccessResult>() {
    /**
     * Passed to runWithTimeout around each Success callback.
     */
    private val timeout = 15.seconds
    sealed class AccessResult {
        data object Success : AccessResult()
        /**
         * Carries no data, since the only value a Nothing? parameter can hold is null.
         */
        data class ConnectionFailed(val nothing: Nothing? = null) : AccessResult()
        data class Error(val apiError: ApiError) : AccessResult()
    }

    /**
     * Either card may be null; accessCardType names the card the user wants to badge with.
     */
    data class Input(
        val virtualCard: BadgeDataJson?,
        val walletCard: BadgeDataJson?,
        val accessCardType: KClass<out AccessCardType>
    )

    override val action: (Input, (AccessResult) -> Unit) -> Unit =
        inputHandler@{ (virtual, wallet, accessCardType), onResult ->
            val userName = signedInUserRepository.userName ?: return@inputHandler
            when (accessCardType) {
                AccessCardType.Plastic::class -> {
                    // Deactivate the active wallet card, otherwise the active virtual card
                    if (wallet?.state == CardState.active) {
                        // Deactivating the wallet card needs the device id of its first card; if
                        // any link in that chain is null, no request is sent and no result is
                        // reported.
                        wallet.cards?.firstOrNull()?.device?.id?.let { deviceId ->
                            setRenriVanState(
                                userName, wallet.id, deviceId, false, onResult
                            )
                        }
                    } else if (virtual?.state == CardState.active) {
                        // Reached only when the wallet card is not active; if neither card is
                        // active, nothing is sent and onResult is never called.
                        setVirtualCardState(userName, virtual.id, false, onResult)
                    }
                }

                // A null virtual card or id skips the request silently.
                AccessCardType.Virtual::class -> virtual?.id?.let {
                    setVirtualCardState(userName, it, true, onResult)
                }

                AccessCardType.Wallet::class -> {
                    // The lambda takes both ids as non-null Strings, so the wallet card is
                    // activated only when its id and its first card's device id are both present.
                    invokeIfBothNotNull(
                        wallet?.id,
                        wallet?.cards?.firstOrNull()?.device?.id
                    ) { walletCardId: String, walletDeviceId: String ->
                        setRenriVanState(
                            userName, walletCardId, walletDeviceId, true, onResult
                        )
                    }
                }
            }
        }

    private fun setVirtualCardState(
        userName: String,
        cardId: String?,
        active: Boolean,
        onResult: (AccessResult) -> Unit
    ) {
        // Gives the lowercased enum name, so true maps to "active" and false to "inactive".
        val state = (if (active) CardState.active else CardState.inactive).name.lowercase()
        // Routes the response to success, error with an ApiError, or failure; every path logs
        // under the VirtualCardDetail screen.
        handleWithFailure(
            accessApi.changeVirtualCardState(userName, cardId, state),
            success = {
                firebaseAnalytics.logAction(
                    Result.Success.INSTANCE,
                    screen = ScreenEvent.VirtualCardDetail
                )
                it.body()?.let {
                    // A success with a null body is not treated as success; the fallback below
                    // reports ConnectionFailed.
                    runWithTimeout(timeout) {
                        onResult(AccessResult.Success)
                    }
                } ?: run {
                    onResult(AccessResult.ConnectionFailed())
                }
            },
            error = {
                firebaseAnalytics.logAction(
                    Result.NetworkError.INSTANCE,
                    screen = ScreenEvent.VirtualCardDetail
                )
                onResult(AccessResult.Error(it))
            },
            failure = {
                firebaseAnalytics.logAction(
                    Result.NetworkError.INSTANCE,
                    screen = ScreenEvent.VirtualCardDetail
                )
                onResult(AccessResult.ConnectionFailed())
            },
        )
    }

    /**
     * Same outcome mapping as setVirtualCardState, but sends the state in a request body together
     * with the device id.
     */
    private fun setRenriVanState(
        userName: String,
        cardId: String?,
        deviceId: String,
        active: Boolean,
        onResult: (AccessResult) -> Unit
    ) {
        val state = (if (active) CardState.active else CardState.inactive).name.lowercase()
        handleWithFailure(
            accessApi.changeRenriVanState(
                userName,
                cardId,
                deviceId,
                ChangeBadgeStateRequestJson(state = state)
            ),
            success = {
                firebaseAnalytics.logAction(
                    Result.Success.INSTANCE,
                    screen = ScreenEvent.VirtualCardDetail
                )
                it.body()?.let {
                    // Success is reported only when the response has a body, as in the
                    // virtual-card path.
                    runWithTimeout(timeout) {
                        onResult(AccessResult.Success)
                    }
                } ?: run {
                    onResult(AccessResult.ConnectionFailed())
                }
            },
            error = {
                firebaseAnalytics.logAction(
                    Result.NetworkError.INSTANCE,
                    screen = ScreenEvent.VirtualCardDetail
                )
                onResult(AccessResult.Error(it))
            },
            failure = {
                firebaseAnalytics.logAction(
                    Result.NetworkError.INSTANCE,
                    screen = ScreenEvent.VirtualCardDetail
                )
                onResult(AccessResult.ConnectionFailed())
            },
        )
    }
}
