/*
 * Collects a reservation's add-on fields or its additional-info text, validates them on submit and
 * sends the reservation through either the create or the edit use case. The repository's product
 * supplies the fields and question, and the loaded reservation detail's fields take precedence
 * when it has them. Edit mode is chosen once, by whether the repository held an edit input when
 * first checked. A failed check puts a fresh object into eventChannel, and the next text change
 * clears it back to null. A successful result opens the serialized reservation through the
 * navigator, and the other results show a toast.
 */
package com.mitanix.feature_reservation.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.component_reservation.data.json.request.CreateEditReservationAddOnFieldJson
import app.reservation.ReservationDetailViewModel
import app.store.SingleEventLiveData
import app.reservation.mapping.ReservationJsonMapper
import app.session.UserSession
import app.reservation2.FieldType
import app.reservation2.ReservationAddOnField
import navigation.ReservationApi
import info.AdditionalInfoRepository
import resources.StringIds
import app.reservation3.CreateReservation
import app.reservation3.CreateReservation.CreateReservationResult
import app.reservation3.CreateReservationUseCase
import app.reservation3.CreateReservationUseCase.ReservationResult
import app.util.ToastUtil

class AdditionalInfoViewModel(
    private val productRepository: AdditionalInfoRepository,
    private val createUseCase: CreateReservationUseCase,
    private val editUseCase: CreateReservation,
    private val reservationNavigator: ReservationApi,
    myReservationDetailRepository: ReservationDetailViewModel,
    val markdown: UserSession
) : ViewModel(), ProgressViewModel {

    private val isProcessing = MutableLiveData(false)

    val ready = MutableLiveData(true)
    /**
     * Evaluated on first use and then fixed, so a later change to editInput does not switch
     * between the create and edit paths.
     */
    private val editModeLazy = lazy { productRepository.editInput.value != null }
    private val editInput = productRepository.editInput
    private val createInput = productRepository.createInput
    val infoField = productRepository.product
    val errorState = productRepository.additionalData
    /**
     * The resolver reads the reservation detail's current value only when the product emits, so a
     * change to the detail alone does not refresh this list.
     */
    val detailFields =
        productRepository.product.map { it?.fields }.map(AddOnsResolver(myReservationDetailRepository))
    /**
     * Null when there is no product or no question; otherwise the question text goes through the
     * session's render call.
     */
    val renderedInfo = infoField.map { it?.additionalInfoQuestion ?.let {markdown.render(it)}  }

    val eventChannel = SingleEventLiveData()

    init {
        mergeProgress(createUseCase.progressData(), editUseCase.progressData())
    }

    override fun getProgressData(): MutableLiveData<Boolean> = isProcessing

    private val isEditMode get() = editModeLazy.value

    /**
     * Only the Success case navigates. An Error whose exception has a null message shows nothing.
     */
    private fun submitCreate(input: CreateReservationUseCase.Input) {
        createUseCase.execute(input) {
            when (it) {
                is ReservationResult.Success ->

                    reservationNavigator.showReservation(
                        ReservationJsonMapper.INSTANCE.serializeReservation(it.reservation),
                        isEditMode
                    )

                is ReservationResult.Error -> it.exception.message?.let { message ->
                    ToastUtil.INSTANCE.show(message, null)
                }

                is ReservationResult.FramesNotSelected -> ToastUtil.INSTANCE.showRes(StringIds.frames_not_selected, null)
                is ReservationResult.ConnectionFailed -> ToastUtil.INSTANCE.showRes(StringIds.connection_failed, null)
            }
        }
    }

    private fun submitEdit(input: CreateReservation.Input) {
        editUseCase.execute(input) { result ->
            when (result) {
                is CreateReservationResult.Success -> {

                    reservationNavigator.showReservation(
                        ReservationJsonMapper.INSTANCE.serializeReservation(result.reservation),
                        isEditMode
                    )
                }

                is CreateReservationResult.Error -> result.exception.message?.let { ToastUtil.INSTANCE.show(it, null) }

                is CreateReservationResult.FramesNotSelected -> ToastUtil.INSTANCE.showRes(StringIds.frames_not_selected, null)
                is CreateReservationResult.ConnectionFailed -> ToastUtil.INSTANCE.showRes(StringIds.connection_failed, null)
            }
        }
    }

    /**
     * Turns the fields into request JSON. TEXT_FIELD and TEXT_AREA send "" when their value is
     * null or blank, and their own value otherwise. TEXT always sends "", and every other type
     * sends its value as is. Child fields are converted recursively only for a TOGGLE whose value
     * string is exactly "true"; for example, "True" or null gives fields = null.
     */
    private fun toAddOnFields(fields: List<ReservationAddOnField>): List<CreateEditReservationAddOnFieldJson> {
        return fields.map { field ->
            CreateEditReservationAddOnFieldJson(
                id = field.id,
                value = when {
                    field.type in listOf(FieldType.TEXT_FIELD, FieldType.TEXT_AREA) && (field.value == null || field.value.toString().isBlank()) -> ""
                    field.type != FieldType.TEXT -> field.value
                    else -> ""
                },
                fields = if (field.type == FieldType.TOGGLE && field.value.toString().toBooleanStrictOrNull() == true)
                    field.fields?.let { toAddOnFields(it) }
                else null
            )
        }
    }

    /**
     * Lists every top-level field, then the direct children of each. Grandchildren are not
     * included, so deeper nested fields escape the checks in submit.
     */
    fun collectAddOns(): List<ReservationAddOnField> = buildList {
        detailFields.value?.let(::addAll)
        detailFields.value
            ?.flatMap { it.fields.orEmpty() }
            ?.let(::addAll)
    }

    /**
     * Only the text is used, and the position arguments are ignored. Resetting eventChannel to
     * null clears a shown error.
     */
    fun onInfoChanged(additionalInfo: CharSequence, start: Int, before: Int, count: Int) {
        productRepository.additionalData.value = additionalInfo.toString()
        eventChannel.value = null
    }

    /**
     * Fields take priority. When detailFields is non-empty, only they are validated and sent, and
     * the additional-info text is ignored.
     */
    fun submit() {
        if (!detailFields.value.isNullOrEmpty()) {
            // One missing required value or one out-of-range value anywhere blocks the whole
            // submission.
            val hasError = collectAddOns().any { it.isMissingRequired() || it.isOutOfRange() }
            if (hasError) {
                eventChannel.value = Any()
                return
            } else if (isEditMode)
                // If the matching input is null, nothing is submitted and no event is raised.
                editInput.value?.also { editReservation ->
                    editReservation.fields = detailFields.value?.let(::toAddOnFields)
                    submitEdit(editReservation)
                } else createInput.value?.also { reservation ->
                reservation.fields = detailFields.value?.let(::toAddOnFields)
                submitCreate(reservation)
            }
        } else infoField.value?.let { field ->
            if (field.isAdditionalInfoRequired) {
                productRepository.additionalData.value?.let { additionalInfo ->
                    if (additionalInfo.isBlank()) {
                        eventChannel.value = Any()
                    } else if (isEditMode)
                        editInput.value?.also { editReservation ->
                            editReservation.additionalInfoText = additionalInfo
                            submitEdit(editReservation)
                        } else createInput.value?.also { reservation ->
                        reservation.additionalInfoText = additionalInfo
                        submitCreate(reservation)
                    }
                    // A missing text or a missing input both signal the event.
                } ?: let { eventChannel.value = Any() }
            } else if (isEditMode)
                editInput.value?.also { editReservation ->
                    productRepository.additionalData.value?.let { editReservation.additionalInfoText = it }
                    submitEdit(editReservation)
                } else createInput.value?.also { reservation ->
                productRepository.additionalData.value?.let { reservation.additionalInfoText = it }
                submitCreate(reservation)
            }
        }
    }

    // Uses the add-on fields of the loaded reservation when it has them, else the product's.
    private class AddOnsResolver(val reservationDetail: ReservationDetailViewModel) : Function1<List<ReservationAddOnField>?, List<ReservationAddOnField>?> {
        /**
         * The loaded reservation's list wins even when it is empty; the product's list is used
         * only when the detail or its fields are null.
         */
        override fun invoke(p1: List<ReservationAddOnField>?): List<ReservationAddOnField>? {
            return reservationDetail.liveData.value?.fields ?: p1
        }

    }
}
