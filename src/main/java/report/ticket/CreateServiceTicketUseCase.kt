/*
 * Validates a service ticket form, uploads any photos one after another through WorkManager, then
 * creates, addresses and activates the ticket through three API calls in that order. action checks
 * the building, the location and the description. It passes a non-empty image list to
 * uploadImages, whose callback hands the uploaded image IDs to createTicket. createTicket nests
 * each API call inside the success handler of the previous one, so the audience and activation
 * calls run only after the ticket exists. Every outcome, validation failures included, reaches the
 * caller through the single onResult callback as one Result subtype.
 */
package report.ticket

import F8.BaseViewModel
import androidx.lifecycle.Observer
import androidx.work.WorkContinuation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import analytics.logAction
import api.result.handleWithFailure
import app.repository.SignedInUserRepository
import app.work.CoroutineLauncher
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.data.worker.PhotoUploadWorker
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.feature_report.data.json.request.ActivateServiceTicketRequestJson
import com.mitanix.feature_report.data.json.request.Audience
import com.mitanix.feature_report.data.json.request.CreateServiceTicketRequestJson
import com.mitanix.feature_report.data.json.request.SendAudienceRequestJson
import remote.ReportApi
import events.ContentEvent
import events.ReportEvent
import events.ReportStep
import events.UserAction
import kotlin.random.Random
import tracking.ActionResult

/**
 * Extends BaseViewModel with Input and Result as type arguments and supplies its behaviour only
 * through the action property.
 */
class CreateServiceTicketUseCase(
    private val reportApi: ReportApi,
    private val signedInUserRepository: SignedInUserRepository,
    private val workManager: WorkManager,
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel<CreateServiceTicketUseCase.Input, CreateServiceTicketUseCase.Result>() {
    /**
     * @param selectedBuildingId indicates the building where a service's being provided.
     * @param selectedLocationId indicates the location where a service's being provided.
     * @param description indicates a business trouble.
     * @param images a/multiple image(s) of the trouble
     */
    data class Input(
        val selectedBuildingId: String?,
        val selectedLocationId: String?,
        val description: String,
        val images: List<Image>?
    )

    /**
     * Each subtype is one final outcome; ErrorMessage carries the string form of a failure value,
     * while Failed carries nothing.
     */
    sealed class Result {
        data class ErrorMessage(
            val errorMessage: String
        ) : Result()

        /**
         * Kotlin data classes need at least one primary constructor parameter, so these
         * outcome-only classes take a Nothing? that defaults to null and can only ever be null.
         */
        data class BuildingNotSelected(val nothing: Nothing? = null) : Result()
        data class LocationNotSelected(val nothing: Nothing? = null) : Result()
        data class EmptyDescription(val nothing: Nothing? = null) : Result()
        data class Success(val nothing: Nothing? = null) : Result()
        data class Failed(val nothing: Nothing? = null) : Result()
    }

    /**
     * Checks run in a fixed order and stop at the first problem, so a form missing both building
     * and location reports only BuildingNotSelected. isBlank rejects whitespace-only text, so a
     * description of "   " yields EmptyDescription.
     */
    override val action: (Input, (Result) -> Unit) -> Unit = { input, onResult ->
        // When a building ID is null or empty, Return BuildingNotSelected
        if (input.selectedBuildingId.isNullOrEmpty()) {
            // Both selection failures are logged as InvalidFormError; a blank description returns
            // without any analytics event.
            firebaseAnalytics.logAction(
                ActionResult.InvalidFormError,
                null,
                action = UserAction.SendTap,
                event = ReportEvent.Report,
                content = ContentEvent.Content,
                step = ReportStep.Create
            )
            onResult(Result.BuildingNotSelected())
        } else if (input.selectedLocationId.isNullOrEmpty()) {
            // When a location ID is null or empty, Return LocationNotSelected
            firebaseAnalytics.logAction(
                ActionResult.InvalidFormError,
                null,
                action = UserAction.SendTap,
                event = ReportEvent.Report,
                content = ContentEvent.Content,
                step = ReportStep.Create
            )
            onResult(Result.LocationNotSelected())
        } else if (input.description.isBlank()) {
            // When a description is blank, Return EmptyDescription.
            onResult(Result.EmptyDescription())
        } else {
            // An empty image list becomes null, so it takes the direct createTicket path just as
            // null does; only a list with at least one image is uploaded first.
            val images = input.images?.takeIf { it.isNotEmpty() }
            if (images != null) {
                uploadImages(images) {
                    // The ticket is created only inside the upload callback, using the IDs
                    // reported by the finished uploads.
                    createTicket(input, onResult, it)
                }
            } else {
                createTicket(input, onResult)
            }
        }
     }

    private fun createTicket(
        input: Input,
        onResult: (Result) -> Unit,
        imageIds: List<String>? = null
    ) {
        // The location ID takes precedence over the building ID as the audience; after action's
        // checks it is non-empty here.
        val audienceId = input.selectedLocationId ?: input.selectedBuildingId
        // userName!! throws if the repository holds no user name, so a signed-in user is a
        // precondition.
        val json = CreateServiceTicketRequestJson(
            author_id = signedInUserRepository.userName!!,
            description = input.description,
            files = imageIds ?: emptyList()
        )
        // handleWithFailure takes three handlers: the first receives the response, and the other
        // two map failures to ErrorMessage with the failure's string form or to Failed.
        reportApi.createServiceTicket(
            json
        ).handleWithFailure({ response ->
            response.body()?.let { result ->
                firebaseAnalytics.logAction(
                    ActionResult.Success,
                    null,
                    action = UserAction.SendTap,
                    event = ReportEvent.Report,
                    content = ContentEvent.Content,
                    step = ReportStep.Create
                )
                // 送信先(マンションの建物ID または 部屋ID)を設定する
                reportApi.sendAudience(
                    result.id, SendAudienceRequestJson(
                        listOf(
                            Audience(
                                emptyList(),
                                audienceId
                            )
                        )
                    )
                ).handleWithFailure({ _ ->
                    // アクティベーションをする。
                    reportApi.activateServiceTicket(
                        reportId = result.id,
                        request = ActivateServiceTicketRequestJson()
                    ).handleWithFailure(
                        {
                            // 成功を返す段
                            onResult(Result.Success())
                        },
                        {
                            // アクティベーションAPIで失敗
                            onResult(Result.ErrorMessage("$it"))
                        },
                        {
                            // Activation starts only after the audience call succeeds, and Success
                            // is sent only after activation succeeds, so Success means all three
                            // calls went through.
                            onResult(Result.Failed())
                        }
                    )
                }, {
                    // 送信先(マンションの建物ID または 部屋ID)の設定で失敗
                    onResult(Result.ErrorMessage("$it"))
                }, {
                    // A failure while setting the audience ends the chain here, and activation is
                    // not attempted.
                    onResult(Result.Failed())
                })
            } ?: run {
                // A successful response without a body yields ErrorMessage, makes no audience or
                // activation call and logs no analytics event.
                onResult(Result.ErrorMessage("response body is null"))
            }
        }, {
            // Both failure handlers of the creation call log NetworkError before reporting; the
            // later audience and activation failures are not logged.
            firebaseAnalytics.logAction(
                ActionResult.NetworkError,
                null,
                action = UserAction.SendTap,
                event = ReportEvent.Report,
                content = ContentEvent.Content,
                step = ReportStep.Create
            )
            onResult(Result.ErrorMessage("$it"))
        }, {
            firebaseAnalytics.logAction(
                ActionResult.NetworkError,
                null,
                action = UserAction.SendTap,
                event = ReportEvent.Report,
                content = ContentEvent.Content,
                step = ReportStep.Create
            )
            onResult(Result.Failed())
        })
    }

    private fun uploadImages(images: List<Image>, onUploaded: (List<String>) -> Unit) {
        val random = Random
        // Images with a null uri are skipped, so there can be fewer requests than images; each
        // request gets a newly drawn random long.
        val requests = images.mapNotNull { image ->
            image.uri?.let {
                PhotoUploadWorker.buildRequest(
                    it,
                    random.nextLong(),
                    null
                )
            }
        }

        // The first request starts the chain with beginWith and each later one is appended with
        // then, so uploads run one after another in list order.
        var chain = null as WorkContinuation?

        // Chain the upload requests so they run one after another
        requests.forEach { req ->
            chain =
                if (chain == null) workManager.beginWith(req)
                else chain!!.then(req)
        }

        // enqueue schedules the whole chain in one call.
        chain?.enqueue()

        // Report the uploaded image IDs once every upload has succeeded
        CoroutineLauncher.launch {
            chain?.workInfosLiveData?.let { liveData ->
                lateinit var observer: Observer<List<WorkInfo>>
                // The observer is declared lateinit before it is assigned so the lambda can refer
                // to itself when it unregisters.
                observer = Observer { workInfos ->
                val allDone = workInfos?.all { it.state == WorkInfo.State.SUCCEEDED } ?: false
                // Only when every work item reports SUCCEEDED does the observer unregister and go
                // on; a null list counts as not done.
                if (allDone) {
                    liveData.removeObserver(observer)
                    CoroutineLauncher.launchDetached {
                        // Outputs without an "imageId" string are dropped, so the ID list may be
                        // shorter than the request list.
                        val imageIds = workInfos.mapNotNull { it.outputData.getString("imageId") }
                        onUploaded(imageIds)
                    }
                }
                }
                // observeForever has no lifecycle owner, so the removeObserver call above is the
                // only thing that ends the observation.
                liveData.observeForever(observer)
            }
        }
    }

}
