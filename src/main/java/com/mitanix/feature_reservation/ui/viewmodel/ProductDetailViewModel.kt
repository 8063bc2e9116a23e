/*
 * Backs the product detail screen for booking a new reservation or changing an existing one. It
 * turns the product and the day's frames from the repositories into LiveData for the view, and
 * turns the user's frame picks into a create or edit request. Each change to selectedFrames
 * recomputes selectedInterval. A change of day there makes the frames repository load that day,
 * and those frames feed frameList, which in turn resets the selection. The mediator merges
 * frameList and selectedFrames into adapter rows, and submit sends the selection bounds either to
 * a use case or to the additional-info screen first.
 */
package com.mitanix.feature_reservation.ui.viewmodel

import adapter.ReservationFrameAdapter.AdapterReservationFrame
import analytics.trackEvent
import android.text.Spanned
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.App
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.work.DateTimeUtils
import app.reservation.mapping.ReservationJsonMapper
import app.session.UserSession
import metrics.ScreenArea
import metrics.ScreenFlow
import metrics.ScreenSection
import metrics.ScreenStep
import app.reservation.ReservationDetailViewModel
import navigation.ReservationApi
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.MutableInterval
import info.AdditionalInfoRepository
import info.IdentifiedItem
import info.ReservationInfoRepository
import app.reservation2.FrameStatus
import app.reservation2.ReservationFrameEntity
import app.reservation2.ReservationProduct
import resources.StringIds
import app.util.ToastUtil
import analytics.events.AnalyticsEvent
import app.reservation3.CreateReservationUseCase
import app.reservation3.CreateReservation
import util.Nullables.invokeIfBothNotNull
import android.text.format.DateFormat
import java.util.LinkedHashSet

class ProductDetailViewModel(
    private var productId: Long,
    private val isEditMode: Boolean,
    private val createReservationUseCase: CreateReservationUseCase,
    private val editReservationUseCase: CreateReservation,
    private val reservationNavigator: ReservationApi,
    private val createReservationProductRepository: AdditionalInfoRepository,
    private val reservationProductRepository: ReservationInfoRepository,
    private val reservationFramesRepository: IdentifiedItem,
    private val myReservationDetailRepository: ReservationDetailViewModel,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val markdown: UserSession
) : ViewModel(), ProgressViewModel {

    private val isLoading = MutableLiveData(false)
    /**
     * Frames of the reservation being edited, read once at construction from the detail
     * repository's current value and sorted by start. This is null when that value or its frame
     * list is null, and later updates to that LiveData are not seen here.
     */
    private val sortedReservationFrames =
        myReservationDetailRepository.liveData.value?.reservationsFrames?.sortedBy { it.start }
    /**
     * Frame picked automatically, either the first free frame or the edited reservation's first
     * frame. While the selection is exactly this frame, onFrameToggled replaces the selection
     * instead of extending it.
     */
    var selectedFrame : ReservationFrameEntity? = null
    private val selectedFrames: MutableLiveData<Set<ReservationFrameEntity>?> =
        MutableLiveData<Set<ReservationFrameEntity>?>().apply {
            // Each new selection pushes its outer bounds into selectedInterval. A null or empty
            // set leaves the interval unchanged. Example: frames 10:00-10:30 and 10:30-11:00 give
            // the interval 10:00-11:00.
            observeForever {
                getSelectionBounds()?.let { (start, end) ->
                    getSelectedInterval().postValue(MutableInterval(start, end))
                }
            }
        }
private val selectedInterval =
    MutableLiveData<MutableInterval>().apply {
        // Frames are reloaded only when the new start is on a different day, as judged by
        // DateTimeUtils.isSameFields, or when no date is set yet. Example: moving from 10:00 to
        // 14:00 on the same day keeps the loaded frames; picking the next day sets the date and
        // calls loadFrames.
        observeForever { newInterval ->
            val currentDate = reservationFramesRepository.date
            if ((currentDate == null)|| !DateTimeUtils.isSameFields(
                    currentDate,
                    newInterval.start)){
                reservationFramesRepository.date = newInterval.start
                reservationFramesRepository.loadFrames()
            }
        }
    }



    private val availableDates = reservationFramesRepository.availableDates
    /**
     * Read once from the application context, so a later change of the system setting is not
     * picked up while this instance lives.
     */
    private val is24HourFormat = DateFormat.is24HourFormat(App.instance)
    /**
     * Formatted once with the time of construction, so it does not advance while the screen stays
     * open.
     */
    private val title: String =
        App
            .instance
            .getString(StringIds.productDetailTitle, DateTimeUtils.formatIsoDateTime(DateTime.now()))

    private val productState: LiveData<ReservationProduct?> =
        reservationProductRepository.product.map {
            // A null isBookable counts as bookable. Outside edit mode, a zero-length interval at
            // today's midnight is set only when none exists yet, so an earlier choice survives
            // product refreshes. In edit mode, each emission resets the interval to midnight of
            // the reservation's first frame day. Either assignment runs selectedInterval's
            // observer and can trigger a frame load.
            if (it?.isBookable != false) {
                if (!isEditMode()){
                    if (getSelectedInterval().value == null) {
                        val currentTime = DateTime().withTimeAtStartOfDay()
                        getSelectedInterval().value = MutableInterval(currentTime, currentTime)
                    }
                } else {
                    val frames = sortedReservationFrames
                    if (!frames.isNullOrEmpty()) {
                        getSelectedInterval().value =
                            (MutableInterval(frames.firstOrNull()?.start?.withTimeAtStartOfDay(), frames.firstOrNull()?.start?.withTimeAtStartOfDay()))
                    }
                }
            }
            // Mirrors the product into the create repository and clears its extra data, so the
            // additional-info step starts from this product; this runs only while productState has
            // an observer.
            createReservationProductRepository.product.value = it
            createReservationProductRepository.additionalData.value = null
            it
        }

    private val descriptionText =
        reservationProductRepository.product.map { productState ->
            productState
                ?.annotation
                ?.let { apiDescription ->
                    markdown.render(apiDescription)
                }
        }

    private val messageText = reservationProductRepository.product.map { it?.status }

    /**
     * False for a null product or a null or empty status.
     */
    private val hasMessage =
        reservationProductRepository.product
            .map { product -> product?.status?.isNotEmpty() ?: false }

    /**
     * Spans from the earliest frame start to the end of the latest-starting frame. An empty list
     * gives an empty string and a null list gives null.
     */
    private val dateRangeText = reservationFramesRepository.frames
        .map { frames ->
            frames?.sortedBy { it.start }?.let { sorted ->
                if (sorted.isNotEmpty()) {
                    val start = sorted.firstOrNull()?.start?.let { DateTimeUtils.formatDateAndTime(it) }
                    val end = sorted.lastOrNull()?.end?.let { DateTimeUtils.formatDateAndTime(it) }
                    "$start - $end"
                } else ""
            }
        }

    private val frameList: LiveData<List<ReservationFrameEntity>?> =
        reservationFramesRepository.frames.switchMap { frames ->
            val freeFrames = frames?.filter { it.end.isAfterNow() }?.sortedBy { it.start }
            val editFrame = sortedReservationFrames?.firstOrNull()?.start
            val firstFreeFrame = freeFrames?.firstOrNull()?.start
            // keep the edited reservation selected when it lies on the same day as the loaded frames
            invokeIfBothNotNull(editFrame, firstFreeFrame) { editFrameDateTime, reservationFrameDateTime ->
                if (DateTimeUtils.isSameFields(editFrameDateTime, reservationFrameDateTime)) {
                    // The assignment makes this branch yield Unit, so the run block below is
                    // skipped. Only the else null falls through to the default single-frame
                    // selection. The reservation's first frame counts as the chosen one, so the
                    // change card shows on this day too.
                    selectedFrame = sortedReservationFrames?.firstOrNull()
                    getSelectedFrames().value = sortedReservationFrames?.toHashSet()
                } else null
            } ?: run {
                // Otherwise the selection resets to the first free frame of the loaded list, or to
                // null when no future frames remain.
                updateSelectedFrames(freeFrames)
            }
            // The filtered list is emitted in a fresh LiveData only after the selection side
            // effects above have run.
            MutableLiveData(freeFrames)
        }

    /**
     * True when the list is null, empty, or every frame is FREE.
     */
    private val allFree =
        reservationFramesRepository.frames.map { frames ->
            frames?.all { it.status == FrameStatus.FREE }
                ?: true
        }

    /**
     * Compares sizes only. A null selection together with a null frame list also gives true.
     */
    private val selectionMatchesFrames =
        selectedFrames.map { selected ->
            selected?.size == getFrameList().value?.size
        }

    /**
     * Emits either null or the List<AdapterReservationFrame> built by rebuildDisplayFrames.
     */
    private val mediator = MediatorLiveData<Any?>()

    init {
        // Progress from both use cases drives this view model's progress state.
        mergeProgress(
            createReservationUseCase.progressData(),
            editReservationUseCase.progressData()
        )
        // Clears state left in the shared create repository before productState mirrors the new
        // product into it.
        createReservationProductRepository.reset()
        // Rows are rebuilt whenever either the frames or the selection change.
        mediator.addSource(frameList) { rebuildDisplayFrames() }
        mediator.addSource(selectedFrames) { rebuildDisplayFrames() }
        // The empty observer keeps allFree computed, so its value is current even when the view
        // reads it without observing.
        allFree.observeForever { }
    }

    /**
     * Maps each create result to a UI reaction. Missing frames and connection loss show fixed
     * messages, and an error shows its exception text only when that text is non-null. Success
     * opens the reservation, serialized to JSON.
     */
    private fun createReservation(createReservationInput: CreateReservationUseCase.Input) {
        createReservationUseCase.execute(createReservationInput) {
            when (it) {
                is CreateReservationUseCase.ReservationResult.FramesNotSelected -> ToastUtil.INSTANCE.showRes(StringIds.noFramesSelected, null)
                is CreateReservationUseCase.ReservationResult.Error -> it.exception.message?.let { ToastUtil.INSTANCE.show(it, null) }
                is CreateReservationUseCase.ReservationResult.Success -> reservationNavigator.openReservation(
                    ReservationJsonMapper.INSTANCE.serializeReservation(
                        it.reservation
                    ), isEditMode()
                )
                is CreateReservationUseCase.ReservationResult.ConnectionFailed -> ToastUtil.INSTANCE.showRes(StringIds.connectionError, null)
            }
        }
    }


    /**
     * Handles results as createReservation does, but through the edit use case and its own result
     * types.
     */
    private fun editReservation(editReservationInput: CreateReservation.Input) {
        editReservationUseCase.execute(editReservationInput) {
            when (it) {
                is CreateReservation.CreateReservationResult.FramesNotSelected -> ToastUtil.INSTANCE.showRes(StringIds.noFramesSelected, null)
                is CreateReservation.CreateReservationResult.Error -> it.exception.message?.let { ToastUtil.INSTANCE.show(it, null) }
                is CreateReservation.CreateReservationResult.Success -> reservationNavigator.openReservation(
                    ReservationJsonMapper.INSTANCE.serializeReservation(
                        it.reservation
                    ), isEditMode()
                )
                is CreateReservation.CreateReservationResult.ConnectionFailed -> ToastUtil.INSTANCE.showRes(StringIds.connectionError, null)
            }
        }
    }

    private fun rebuildDisplayFrames() {
        mediator.value =
            if (frameList.value.isNullOrEmpty()) {
                null
            } else {
                val adapterFrameList = mutableListOf<AdapterReservationFrame>()
                frameList.value?.forEach { frame ->
                    var duration = Duration(frame.start, frame.end).standardMinutes
                    selectedFrames.value?.find { it == frame }?.let {
                        adapterFrameList.lastOrNull()?.duration?.let { duration += it }
                        adapterFrameList.add(AdapterReservationFrame(frame, duration))
                    } ?: run {
                        adapterFrameList.add(AdapterReservationFrame(frame, null))
                    }
                }
                adapterFrameList.forEachIndexed { index, adapterReservationFrame ->
                    // a frame is an edge when a neighbour on either side is not selected
                    adapterReservationFrame.isSelectionEdge = adapterFrameList.getOrNull(index - 1)?.duration?.let { adapterFrameList.getOrNull(index + 1)?.duration } == null
                    // In edit mode, buffer frames and the edited reservation's own frames show as
                    // FREE, and its own entries are removed from them. These changes are made on
                    // the frame objects themselves, so frameList's entities change too.
                    if (isEditMode) {
                        if (listOf(FrameStatus.SYSTEM_BUFFER_BEFORE, FrameStatus.SYSTEM_BUFFER_AFTER).contains(adapterReservationFrame.frame.status) ) {
                            adapterReservationFrame.frame.status = FrameStatus.FREE
                        } else if (sortedReservationFrames?.firstOrNull { it.start == adapterReservationFrame.frame.start } != null) {
                            adapterReservationFrame.frame.status = FrameStatus.FREE
                            adapterReservationFrame.frame.reservations?.removeIf { frame ->
                                sortedReservationFrames?.find { it.start == frame.from } != null
                            }
                        }
                    }
                }
                // Returns a new list sorted by start as the mediator value.
                adapterFrameList.sortedBy { it.frame.start }
            }
    }

    /**
     * Resets the selection to just the first FREE frame and records it in selectedFrame. If no
     * frame is FREE, the set is empty and selectedFrame keeps its old value. A null or empty list
     * clears the selection.
     */
    private fun updateSelectedFrames(sortedFrames: List<ReservationFrameEntity>?) {
        if (!sortedFrames.isNullOrEmpty()) {
            selectedFrames.value = LinkedHashSet<ReservationFrameEntity>().apply {
                sortedFrames.find { it.status ==  FrameStatus.FREE }?.let {
                    selectedFrame = it
                    add(it)
                }
            }
        } else {
            selectedFrames.value = null
        }
    }


    fun getMediatorLiveData(): MediatorLiveData<Any?> = mediator

    fun getDateRangeText(): LiveData<String?> = dateRangeText

    fun getAvailableDates() = availableDates

    fun getProductState(): LiveData<ReservationProduct?> = productState

    fun getDescriptionText(): LiveData<Spanned?> = descriptionText

    fun getHasMessage(): LiveData<Boolean> = hasMessage

    fun getMessageText(): LiveData<String?> = messageText

    override fun getProgressData(): MutableLiveData<Boolean> = isLoading

    fun getFrameList(): LiveData<List<ReservationFrameEntity>?> = frameList

    fun getSelectedFrames(): MutableLiveData<Set<ReservationFrameEntity>?> = selectedFrames

    fun getSelectedInterval(): MutableLiveData<MutableInterval> = selectedInterval

    fun getAllFree(): LiveData<Boolean> = allFree

    fun getSelectionMatchesFrames(): LiveData<Boolean> = selectionMatchesFrames

    fun getTitle(): String = title

    fun is24HourFormat(): Boolean = is24HourFormat

    fun isEditMode(): Boolean = isEditMode

    /** The "reserve from" line is hidden while the product can't be booked. */
    fun isCapacityHidden(): Boolean = productState.value?.isBookable == false

    /**
     * Checking selects every listed frame, whatever its status. Unchecking falls back to the
     * single free-frame default for future frames.
     */
    fun onSelectAllChanged(isChecked: Boolean) {
        if (isChecked) {
            selectedFrames.value = frameList.value?.toSet()
        } else {
            updateSelectedFrames(
                frameList.value
                ?.filter { it.end.isAfterNow() }
                ?.sortedBy { it.start }
            )
        }
    }

    /**
     * Needs a non-empty selection, whose bounds run from the earliest start to the end of the
     * latest-starting frame. When the product requires additional info or declares fields, the
     * input is stored in the shared repository and the additional-info screen opens instead of
     * calling a use case. Edit mode reads the reservation id with !!, so the detail repository
     * must hold a value.
     */
    fun submit() {
        getSelectionBounds()?.let { (start, end) ->
            if (isEditMode) {
                val input = CreateReservation.Input(DateTimeUtils.formatFullIso(start), DateTimeUtils.formatFullIso(end), productId, myReservationDetailRepository.liveData.value!!.id)
                if (productState.value?.isAdditionalInfoRequired == true || productState.value?.fields.isNullOrEmpty().not()) {
                    createReservationProductRepository.editInput.value = input
                    reservationNavigator.openAdditionalInfo(productId, myReservationDetailRepository.liveData.value!!.id)
                } else {
                    editReservation(input)
                }
            } else {
                val input = CreateReservationUseCase.Input(dateFrom = DateTimeUtils.formatFullIso(start), dateTo = DateTimeUtils.formatFullIso(end), productId = productId)
                if (productState.value?.isAdditionalInfoRequired == true || productState.value?.fields.isNullOrEmpty().not()) {
                    createReservationProductRepository.createInput.value = input
                    // Create mode passes -1 where edit mode passes the reservation id.
                    reservationNavigator.openAdditionalInfo(productId, -1)
                } else {
                    createReservation(input)
                }
            }
        } ?: run {
            ToastUtil.INSTANCE.showRes(StringIds.noFramesSelected, null)
        }
    }

    /**
     * Does nothing while the selection is null.
     */
    fun onFrameToggled(adapterReservationFrame: AdapterReservationFrame) {
            selectedFrames.value?.let { currentSelectedFrames ->

                val toggledSelectedFrame = currentSelectedFrames.find { it == adapterReservationFrame.frame }

                // A selected frame is removed only when it is a selection edge and not the last
                // selected frame, so the selection stays one block with at least one frame.
                if (toggledSelectedFrame != null) {
                    if (currentSelectedFrames.size > 1 && adapterReservationFrame.isSelectionEdge == true) {
                        val newSelectedFrames = currentSelectedFrames.toMutableSet()
                        newSelectedFrames.remove(toggledSelectedFrame)
                        selectedFrames.value = newSelectedFrames
                    }
                    return
                } else if (adapterReservationFrame.frame.status != FrameStatus.FREE &&
                    sortedReservationFrames?.find { it == adapterReservationFrame.frame } == null) { // read only reservation frame
                    return
                } else if (currentSelectedFrames.isEmpty() || (currentSelectedFrames.size == 1 &&
                    selectedFrame != null && selectedFrame == currentSelectedFrames.first())) {
                    selectedFrame = null
                    selectedFrames.value = setOf(adapterReservationFrame.frame)
                } else {
                    // Otherwise the selection grows to every frame between the first selected
                    // frame, in insertion order, and the tapped one. Example: the first selected
                    // frame is at index 2 and the user taps index 5, so indices 2 to 5 are added.
                    val newSelectedFrames = currentSelectedFrames.toMutableSet()
                    frameList.value?.let { frames ->
                        val fromPosition = frames.indexOfFirst { it == currentSelectedFrames.first() }
                        val toPosition = frames.indexOfFirst { it == adapterReservationFrame.frame }

                        val intervalEntities = frames.subList(
                            minOf(fromPosition, toPosition),
                            maxOf(fromPosition, toPosition) + 1
                        )

                        var showBlock: ReservationFrameEntity? = null

                        intervalEntities.forEach { interval ->
                            if (interval.status != FrameStatus.FREE &&
                                sortedReservationFrames?.find { it == interval } == null
                            ) {
                                showBlock = interval
                                // This return ends only the current iteration, so later frames in
                                // the range are still checked.
                                return@forEach
                            }
                        }

                        if (showBlock == null) {
                            newSelectedFrames.addAll(intervalEntities)
                        } else {
                            newSelectedFrames.clear()
                            newSelectedFrames.add(adapterReservationFrame.frame)
                        }
                    }
                    selectedFrames.value =  newSelectedFrames
                }
        }
    }

    /**
     * Asks the repository to refresh the product on each resume, then logs a detail-view event
     * keyed by the product id.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        reservationProductRepository.refresh()
        firebaseAnalytics.trackEvent(
            AnalyticsEvent.DetailView,
            productId.toString(),
            ScreenArea.Reservations,
            ScreenSection.ProductDetail,
            ScreenFlow.Booking,
            ScreenStep.Detail
        )
    }

    /**
     * Gives Unit after setting the interval to the product's next available frame. It gives null,
     * with no change, when the product or that frame is absent.
     */
    fun selectCurrentInterval(): Unit? =
        productState.value?.nextAvailableFrame?.let {
            selectedInterval.value = MutableInterval(it.start, it.end)
        }


    /** If multiple frames are chosen return their maximum interval. */
    fun getSelectionBounds(): Pair<DateTime, DateTime>? =
        selectedFrames.value?.sortedBy { it.start }?.let {
            // A single frame gives its own start and end; a null or empty selection gives null.
            invokeIfBothNotNull(it.firstOrNull(), it.lastOrNull()) { firstItem, lastItem ->
                firstItem.start to lastItem.end
            }
        }

}
