/*
 * Builds an invitation-creation request from an Input, sends it through InviteApi and reports the
 * outcome through a callback. The action property points at submit, which formats both dates with
 * DateTimeUtils.formatFullIso, copies the trusted flag onto every guest before mapping it to JSON,
 * and resolves the language. Each outcome passed to handleWithFailure logs one Firebase event and
 * then calls onResult with exactly one CreateInviteResult.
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
import com.mitanix.component_invite.data.json.request.CreateInviteRequestJson
import org.joda.time.DateTime
import remote.InviteApi

class CreateInvite(private val inviteApi : InviteApi, private val firebaseAnalytics: FirebaseAnalytics) : BaseViewModel<CreateInvite.Input, CreateInvite.CreateInviteResult>() {

    data class Input(val dateFrom: DateTime,
                     val dateTo: DateTime,
                     val guests: List<GuestEntity>,
                     val language: CreateLanguage,
                     val trusted: Boolean,
                     val allowParking : Boolean,
                     val receptionUuid : String?)

    /**
     * DEFAULT's null languageName is what triggers the fallback in submit, while EN always sends
     * "en".
     */
    enum class CreateLanguage(val languageName: String?) {
        DEFAULT(null),
        EN("en")
    }

    sealed class CreateInviteResult {
        data class Success(val inviteRequest: CreateInviteRequestJson) : CreateInviteResult()
        data class Error(val exception: Exception) : CreateInviteResult()
        /**
         * Nothing? admits only null, so this parameter carries no data; it is there because a
         * Kotlin data class needs at least one constructor parameter.
         */
        data class ConnectionFailed(val nothing: Nothing? = null) : CreateInviteResult()
    }

    override val action: (Input, (CreateInviteResult) -> Unit) -> Unit = CreateInviteAction()::submit

    private inner class CreateInviteAction {
        fun submit(
            input: Input,
            onResult: (CreateInviteResult) -> Unit
        ) {
            val dateFrom = DateTimeUtils.formatFullIso(input.dateFrom)
            val dateTo = DateTimeUtils.formatFullIso(input.dateTo)
            // apply changes each GuestEntity in place, so the caller's objects keep the trusted
            // value after submit returns; guest order is preserved in the JSON list.
            val guests = input.guests.map { it.apply { it.trusted = input.trusted } }.map { GuestMapper.INSTANCE.toJson(it) }
            // Falls back to the app's configured language when no explicit one is chosen
            val language = input.language.languageName ?: App.instance.language.toString()
            val receptionUuid = input.receptionUuid
            val allowParking = input.allowParking

            val inviteRequestJson = CreateInviteRequestJson(dateFrom, dateTo, guests, language, receptionUuid, allowParking)

            inviteApi.createInvite(inviteRequestJson).handleWithFailure(
                { event ->
                    firebaseAnalytics.logAction(Result.Success.INSTANCE, tap = TapEvent.InviteTap, content = ContentEvent.Content, step = InvitationStep.CreateStep)
                    // Success carries the request that was sent, not data from the server reply,
                    // which this callback ignores.
                    onResult(CreateInviteResult.Success(inviteRequestJson))
                },
                { error ->
                    firebaseAnalytics.logAction(Result.NetworkError.INSTANCE,tap = TapEvent.InviteTap, content = ContentEvent.Content, step = InvitationStep.CreateStep)
                    onResult(CreateInviteResult.Error(Exception(error.user_message)))
                },
                {
                    // The no-argument failure path logs the same Result.NetworkError as the error
                    // path, so only the emitted result type tells the two apart.
                    firebaseAnalytics.logAction(Result.NetworkError.INSTANCE,tap = TapEvent.InviteTap, content = ContentEvent.Content, step = InvitationStep.CreateStep)
                    onResult(CreateInviteResult.ConnectionFailed())
                }
            )
        }
    }
}
