/*
 * Submits the answers a user picked for a poll and reports the outcome through a result callback,
 * logging a submit-tap analytics action on each path. The action wraps Input's answer ids in a
 * request body and calls pollApi.vote, and handleWithFailure routes the response to one of three
 * branches. A success with a body yields Success with the mapped poll. A success without a body,
 * or an API error, yields Error. A failure yields ConnectionFailed. Each branch logs first and
 * then calls the handler once.
 */
package app.poll3

import analytics.logAction
import api.result.handleWithFailure
import app.analytics2.ActionEvent
import app.analytics2.ContentEvent
import app.analytics2.PollEvent
import app.analytics2.PollScreen
import F8.BaseViewModel
import app.poll2.Poll
import app.result.Result as ActionResult
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.component_poll.data.json.request.CreatePollAnswerRequestJson
import poll.PollApi
import poll.mapper.PollMapper

class PollAnswerViewModel(

    private val pollApi: PollApi,

    private val firebaseAnalytics: FirebaseAnalytics

) : BaseViewModel<PollAnswerViewModel.Input, PollAnswerViewModel.Result>() {


    // actions

    override val action: (Input, (Result) -> Unit) -> Unit = { input, resultHandler ->


        // convert to request json

        val createPollAnswerRequestJson = CreatePollAnswerRequestJson(

            answers_id = input.selectedAnswers

        )


        // submit

        pollApi.vote(

            pollId = input.pollId,

            body = createPollAnswerRequestJson

        ).handleWithFailure(

            success = { createPollResponseJson ->

                // success

                val poll = createPollResponseJson.body()

                if (poll != null) {

                    // Only this path sends the poll id to analytics; every other branch passes
                    // null.
                    firebaseAnalytics.logAction(
                        ActionResult.Success.INSTANCE,
                        poll.poll.id.toString(),
                        ActionEvent.SubmitTap,
                        PollEvent.Poll,
                        ContentEvent.Content,
                        PollScreen.PollDetail
                    )

                    // The handler gets the inner poll object mapped to an entity, not the raw
                    // response.
                    resultHandler(

                        Result.Success(PollMapper.INSTANCE.toEntity(poll.poll))

                    )

                } else {

                    // A success with an empty body logs InvalidFormError and reports an Error
                    // to the caller.
                    firebaseAnalytics.logAction(
                        ActionResult.InvalidFormError.INSTANCE,
                        null,
                        ActionEvent.SubmitTap,
                        PollEvent.Poll,
                        ContentEvent.Content,
                        PollScreen.PollDetail
                    )

                    // This case and the API error branch both surface as Error, so callers can
                    // tell them apart only by the exception message.
                    resultHandler(Result.Error(Exception("Empty response body")))

                }

            },

            error = {

                // error

                firebaseAnalytics.logAction(
                    ActionResult.InvalidFormError.INSTANCE,
                    null,
                    ActionEvent.SubmitTap,
                    PollEvent.Poll,
                    ContentEvent.Content,
                    PollScreen.PollDetail
                )

                resultHandler(

                    Result.Error(Exception(it.user_message))

                )

            },

            failure = {

                firebaseAnalytics.logAction(
                    ActionResult.NetworkError.INSTANCE,
                    null,
                    ActionEvent.SubmitTap,
                    PollEvent.Poll,
                    ContentEvent.Content,
                    PollScreen.PollDetail
                )

                // failure

                resultHandler(

                    Result.ConnectionFailed()

                )

            }

        )

    }


    // input

    data class Input(

        val pollId: Long,

        val selectedAnswers: List<Long>

    )


    // result

    sealed class Result {

        /**
         * Holds the poll from the vote response, converted by PollMapper.
         */
        data class Success(

            val updatedPoll: Poll

        ) : Result()


        /**
         * Holds either the API's user_message or the fixed empty-body message.
         */
        data class Error(

            val exception: Exception

        ) : Result()


        /**
         * Marks a failed call; it carries no data, because its only field defaults to null.
         */
        data class ConnectionFailed(

            val nothing: Void? = null

        ) : Result()

    }

}
