/*
 * Sends changes to an existing invitation, identified by invitationId, through
 * InviteApi.editInvite and reports the outcome through a callback. submit turns an Input into an
 * EditInviteRequestJson: it formats the dates as full ISO, copies trusted onto each guest and
 * resolves the language from EditLanguage or App.instance. Each of the three handleWithFailure
 * outcomes logs a Firebase event and then calls onResult once with an EditInviteResult.
 */
package app.invite2

import entity.GuestEntity
import app.App
import F8.BaseViewModel
import analytics.logAction
import api.result.handleWithFailure
import app.analytics6.ContentEvent
import app.analytics6.InvitationStep
import app.analytics6.TapEvent
import app.invite.mapper.GuestMapper
import app.result.Result
import app.work.DateTimeUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.component_invite.data.json.request.EditInviteRequestJson
import org.joda.time.DateTime
import remote.InviteApi

class EditInvite (private val inviteApi : InviteApi, private val firebaseAnalytics: FirebaseAnalytics) : BaseViewModel<EditInvite.Input, EditInvite.EditInviteResult>() {

    /**
     * invitationId is not part of the request body; it is passed separately to editInvite, while
     * the other fields go into the request JSON.
     */
    data class Input(
        val invitationId: Long,
        val dateFrom: DateTime,
        val dateTo: DateTime,
        val guests: List<GuestEntity>,
        val language: EditLanguage,
        val trusted: Boolean,
        val allowParking : Boolean,
        val receptionUuid : String?
    )

    enum class EditLanguage(val languageName: String?) {
        DEFAULT(null),
        EN("en")
    }

    sealed class EditInviteResult {
        data class Success(val inviteRequest: EditInviteRequestJson) : EditInviteResult()
        data class Error(val exception: Exception) : EditInviteResult()
        /**
         * Nothing? allows only null, so ConnectionFailed holds no data; the parameter meets the
         * data class rule of at least one constructor parameter.
         */
        data class ConnectionFailed(val nothing: Nothing? = null) : EditInviteResult()
    }

    override val action: (Input, (EditInviteResult) -> Unit) -> Unit = EditInviteAction()::submit

    private inner class EditInviteAction {
        fun submit(
            input: Input,
            onResult: (EditInviteResult) -> Unit
        ) {
            val dateFrom = DateTimeUtils.formatFullIso(input.dateFrom)
            val dateTo = DateTimeUtils.formatFullIso(input.dateTo)
            // Setting trusted inside apply mutates the caller's GuestEntity objects themselves
            // before GuestMapper turns each one into JSON.
            val guests = input.guests.map { it.apply { it.trusted = input.trusted } }.map { GuestMapper.INSTANCE.toJson(it) }
            // Falls back to the app's configured language when no explicit one is chosen
            val language = input.language.languageName ?: App.instance.language.toString()
            val receptionUuid = input.receptionUuid
            val allowParking = input.allowParking

            val editProfileRequestJson = EditInviteRequestJson(dateFrom, dateTo, guests, language, receptionUuid, allowParking)

            inviteApi.editInvite(input.invitationId,editProfileRequestJson).handleWithFailure(
                { event ->
                    firebaseAnalytics.logAction(Result.Success.INSTANCE,tap = TapEvent.InviteTap, content = ContentEvent.Content, step = InvitationStep.CreateStep)
                    // The server's event is unused, and Success echoes back the request body that
                    // was sent.
                    onResult(EditInviteResult.Success(editProfileRequestJson))
                },
                { error ->
                    firebaseAnalytics.logAction(Result.NetworkError.INSTANCE,tap = TapEvent.InviteTap, content = ContentEvent.Content, step = InvitationStep.CreateStep)
                    // Only user_message from the error is carried into the Exception.
                    onResult(EditInviteResult.Error(Exception(error.user_message)))
                },
                {
                    firebaseAnalytics.logAction(Result.NetworkError.INSTANCE,tap = TapEvent.InviteTap, content = ContentEvent.Content, step = InvitationStep.CreateStep)
                    onResult(EditInviteResult.ConnectionFailed())
                }
            )
        }
    }
}
