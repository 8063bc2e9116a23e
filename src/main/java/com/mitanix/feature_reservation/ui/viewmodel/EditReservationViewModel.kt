/*
 * Backs the screen for viewing and editing one existing reservation, with every public value
 * derived from the detail repository's reservation LiveData. Time slots are sorted once and feed
 * both availability flags, and add-on fields are flattened into display rows. Delete, update and
 * resume each act on the repository, use case or navigator and then fire viewStateEvent so the
 * view re-reads its state. Progress comes from the cancel use case and the repository loading
 * state, wired in at construction.
 */
package com.mitanix.feature_reservation.ui.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.App
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.feature_reservation.R
import app.store.SingleEventLiveData
import navigation.ReservationApi
import org.joda.time.DateTime
import app.reservation2.FieldType
import app.reservation2.Reservation
import app.reservation2.ReservationAddOnField
import app.reservation2.ReservationFrameEntity
import app.reservation2.ReservationProduct
import app.reservation.ReservationDetailViewModel
import app.reservation3.CancelReservation
import app.reservation3.CancelReservation.CancelReservationResult
import app.util.ToastUtil
import refresh.Refreshable

class EditReservationViewModel(
        private val reservationNavigator: ReservationApi,
        private val deleteReservationUseCase: CancelReservation,
        private val myReservationDetailRepository: ReservationDetailViewModel)
    : ViewModel(), ProgressViewModel, Refreshable
{
    private val showProgress: MutableLiveData<Boolean> = MutableLiveData(false)
    override fun getProgressData(): MutableLiveData<Boolean> = showProgress

    val viewStateEvent: SingleEventLiveData = SingleEventLiveData()

    private fun refreshViewState()
    {
        // Emits a one-off event that carries no data; observers treat it only as a signal to
        // redraw.
        viewStateEvent.value = Unit
    }

    /**
     * Sorted list of reservationFrames for the current reservation
     */
    private val sortedTimeSlots : LiveData<List<ReservationFrameEntity>> =
            myReservationDetailRepository.getReservationLiveData().map { SortedTimeSlotsMapper.map(it) }

    /**
     * Reservation product for the current reservation
     */
    val reservationInfo: LiveData<ReservationProduct?> =
            myReservationDetailRepository.getReservationLiveData().map { ReservationInfoMapper.map(it) }

    /**
     * The current reservation
     */
    val reservation = myReservationDetailRepository.getReservationLiveData()

    /**
     * Add on fields from the current reservation as (label, value, isRootField)
     */
    val addOnFields: LiveData<List<Triple<String?, String?, Boolean>>> =
        myReservationDetailRepository.getReservationLiveData().map { reservation: Reservation ->
            val addOnFields = mutableListOf<Triple<String?, String?, Boolean>>()
            // Flattens one level of nesting: each root field is followed right away by its direct
            // children, which are marked false; deeper levels are not visited.
            reservation.getFields()?.forEach { field ->
                addOnFields.add(toAddOnField(field, true))
                field.getFields()?.forEach { child ->
                    addOnFields.add(toAddOnField(child, false))
                }
            }
            addOnFields
        }


    /**
     * Availability flag derived from the start of the first time slot
     */
    val firstSlotAvailable : LiveData<Boolean> =
            sortedTimeSlots.map { FirstSlotAvailableMapper.map(it) }

    /**
     * Availability flag derived from the start of the last time slot,
     * shifted by the product's protection length in minutes
     */
    val timeAvailable : LiveData<Boolean> =
            myReservationDetailRepository.getReservationLiveData().map {
                // Reads the current value of sortedTimeSlots instead of mapping from it, so the
                // result is false whenever that LiveData holds no value yet or the reservation has
                // no frames.
                val lastSlotStartTime : DateTime? = sortedTimeSlots.value?.lastOrNull()?.start
                // Protection length is scaled by 60 and added as minutes, so a length of 2 gives
                // 120 minutes; a missing product or length adds nothing.
                val duration : Int? = it?.getReservationsProduct()?.getProtectionLength()?.times(60)?.toInt()
                val endTime = lastSlotStartTime?.plusMinutes(duration ?: 0)
                // True only once the last slot start plus the protection minutes is now or in the
                // past, and false when no end time can be computed.
                return@map endTime != null && !endTime.isAfterNow()
            }


    init
    {
        // Hands the cancel use case's progress and the repository's loading state to
        // mergeProgress.
        mergeProgress(deleteReservationUseCase.progressData(), myReservationDetailRepository.loadingState)
    }


    fun deleteReservation()
    {
        // The cancel result only shows a toast or tells the navigator; an error with a null
        // message shows nothing.
        deleteReservationUseCase.execute(input = CancelReservation.Input(myReservationDetailRepository.getReservationId()),
                callback = { result ->
                    when (result)
                    {
                        is CancelReservationResult.Error -> result.exception.message?.let { ToastUtil.INSTANCE.show(it, null) }
                        is CancelReservationResult.ConnectionFailed -> ToastUtil.INSTANCE.showRes(R.string.connection_failed, null)
                        is CancelReservationResult.Success -> reservationNavigator.onReservationDeleted()
                    }
                })
        // Fires right after execute returns, whatever the cancel result turns out to be.
        refreshViewState()
    }


    fun updateReservation()
    {
        // Requires the reservation to be loaded and to carry a product; otherwise the non-null
        // assertions throw.
        val reservation = myReservationDetailRepository.getReservationLiveData().value!!
        val reservationProduct = reservation.getReservationsProduct()!!
        reservationNavigator.navigateToUpdate(reservationProduct.getId(), reservation.getId())
        refreshViewState()
    }


    override fun onResume(owner: LifecycleOwner)
    {
        // Both supertypes declare onResume, so each default is called explicitly, and then the
        // repository is asked to retry before the view is told to refresh.
        super<ProgressViewModel>.onResume(owner)
        super<Refreshable>.onResume(owner)
        myReservationDetailRepository.retry()
        refreshViewState()
    }


    private fun toAddOnField(
            field: ReservationAddOnField,
            isRootField: Boolean)
            : Triple<String?, String?, Boolean>
    {
        val label = field.getLabel()
        // A null type is shown as plain text.
        val value = when (field.type)
        {
            FieldType.TEXT, FieldType.TEXT_AREA, FieldType.TEXT_FIELD, null -> field.value?.toString()
            FieldType.TOGGLE -> {
                // Only the exact string "1" counts as yes; any other value, including null or the
                // number 1, shows no.
                val resourceId = when (field.value)
                {
                    "1"  -> R.string.yes
                    else -> R.string.no
                }
                App.instance.getString(resourceId)
            }
            // Non-integer numbers are cut toward zero, so 3.7 shows as "3"; a value that is not a
            // Number gives null.
            FieldType.NUMBER_FIELD -> (field.value as? Number)?.let { decimal -> decimal.toInt().toString() }
            FieldType.LISTBOX -> {
                // The selected option id is the first entry of a list or array value, 0 if absent
                field.options?.firstOrNull {
                    // Checks a List first and then an Array, so a list value such as [2] selects
                    // the option whose id is 2.
                    val number = (field.value as? List<Number>)?.firstOrNull() ?: (field.value as? Array<Number>)?.firstOrNull()
                    it.getId() == (number?.toInt() ?: 0)
                }?.getLabel()
            }
        }

        return Triple(label, value, isRootField)
    }


    private object ReservationInfoMapper
    {
        fun map(reservation: Reservation?)
                : ReservationProduct?
        {
            return reservation?.getReservationsProduct()
        }
    }


    private object FirstSlotAvailableMapper
    {
        fun map(sortedTimeSlots: List<ReservationFrameEntity>)
                : Boolean
        {
            val start = sortedTimeSlots.firstOrNull()?.start
            // An empty slot list gives false; otherwise true once the earliest slot has started.
            return start != null && !start.isAfterNow()
        }
    }


    private object SortedTimeSlotsMapper
    {
        fun map(reservation: Reservation)
                : List<ReservationFrameEntity>
        {
            val reservationFrames = reservation.getReservationsFrames()
            // sortedWith returns a new list and leaves the reservation's frames unchanged.
            return reservationFrames.sortedWith(TimeSlotDateComparator)
        }
        
        private object TimeSlotDateComparator : Comparator<ReservationFrameEntity>
        {
            override fun compare(a: ReservationFrameEntity, b: ReservationFrameEntity): Int
            {
                // compareValues orders a null start before any non-null start, so slots without a
                // start come first.
                return compareValues(a.start, b.start)
            }
        }
    }
}
