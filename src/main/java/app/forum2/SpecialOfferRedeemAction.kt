/*
 * Redeems a special offer by id, logs the outcome to Firebase Analytics and reports it through
 * onResult. Each of the three ApiResponseHandler callbacks first logs a SpecialOfferRedeemed
 * action. That log is tagged with the item id as a string and the same section, content and screen
 * values. Each callback then calls onResult once. Success carries the mapped offer, Error carries
 * the error's text and ConnectionFailed carries nothing.
 */
package app.forum2

import analytics.logAction
import app.result.Result as ActionResult
import api.result.ApiResponseHandler
import app.analytics4.ActionEvent
import app.analytics4.ContentEvent
import app.analytics4.ForumScreen
import app.analytics4.Section
import app.forum.ForumItem
import F8.BaseViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import forum.api.OfferApi as SpecialOfferApi
import forum.mapper.ForumItemMapper

class SpecialOfferRedeemAction(
    private val specialOfferApi: SpecialOfferApi,
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel<SpecialOfferRedeemAction.Input, SpecialOfferRedeemAction.Result>() {

    data class Input(val itemId: Long)

    sealed class Result {
        /**
         * forumItem is null when the response has no body or the body has no offer. The outcome is
         * still reported as Success in that case.
         */
        data class Success(val forumItem: ForumItem?) : Result()
        data class Error(val exception: Exception) : Result()
        data class ConnectionFailed(val nothing: Nothing? = null) : Result()
    }

    /**
     * Both the error and failure callbacks log ActionResult.NetworkError, so the analytics event
     * is the same for both. Only the Result passed to onResult differs. In every path the log call
     * runs before onResult.
     */
    override val action: (input: Input, onResult: (Result) -> Unit) -> Unit =
        { input, onResult ->
            ApiResponseHandler.handleWithFailure(
                call = specialOfferApi.redeemSpecialOffer(input.itemId),
                success = { response ->
                    firebaseAnalytics.logAction(
                        ActionResult.Success.INSTANCE,
                        input.itemId.toString(),
                        ActionEvent.SpecialOfferRedeemed,
                        Section.Offer,
                        ContentEvent.Content,
                        ForumScreen.SpecialOffers
                    )
                    onResult(Result.Success(response.body()?.offer?.let { ForumItemMapper.INSTANCE.offerToItem(it) }))
                },
                error = {
                    firebaseAnalytics.logAction(
                        ActionResult.NetworkError.INSTANCE,
                        input.itemId.toString(),
                        ActionEvent.SpecialOfferRedeemed,
                        Section.Offer,
                        ContentEvent.Content,
                        ForumScreen.SpecialOffers
                    )
                    onResult(Result.Error(Exception(it.toString())))
                },
                failure = {
                    firebaseAnalytics.logAction(
                        ActionResult.NetworkError.INSTANCE,
                        input.itemId.toString(),
                        ActionEvent.SpecialOfferRedeemed,
                        Section.Offer,
                        ContentEvent.Content,
                        ForumScreen.SpecialOffers
                    )
                    onResult(Result.ConnectionFailed())
                }
            )
        }

}
