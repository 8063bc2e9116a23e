/*
 * Runs the booking screen for one asset, turning repository LiveData into StateFlows that hold the
 * asset, its instances filtered by the chosen tags, the tags, the occupancy ranges and the booking
 * being edited. The screen state it owns is the chosen tags, time slot and instance. Changing the
 * time slot pushes new filters back into the repositories: the occupancy query when the asset
 * counts as single-instance, or the instance list query otherwise. Edit mode holds when
 * editBookingRepository.bookingId is not blank. It decides whether the slot comes from the asset's
 * defaults or from the booking, and whether submitBooking creates or edits. Both use cases report
 * through one result handler that navigates or shows a toast.
 */
package com.mitanix.feature_booking.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import booking.BookingAssetCache
import booking.BookingAssetQuery
import booking.BookingAssetSource
import booking.BookingDetailSource
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.component_booking.data.json.entity.AssetInstance
import com.mitanix.component_booking.data.json.entity.BookingAsset
import com.mitanix.component_booking.data.json.entity.Default
import com.mitanix.component_booking.data.json.entity.OccupancyRange
import com.mitanix.component_booking.data.json.entity.Tag
import com.mitanix.component_booking.data.json.request.BookingUser
import com.mitanix.component_booking.data.json.request.CreateBookingRequest
import com.mitanix.component_booking.data.json.request.Participants
import com.mitanix.component_booking.data.json.response.Booking
import app.work.DateTimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import resources.StringIds
import navigation.BookingNavigator
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.MutableInterval
import app.booking.CreateBookingUseCase
import app.booking.CreateBookingUseCase2 as EditBookingUseCase
import app.repository.SignedInUserStore
import app.util.ToastUtil

/**
 * Every StateFlow below uses SharingStarted.Eagerly, so its value is kept current from
 * construction on, and the synchronous reads in updateSelectedTime and submitBooking see the
 * latest data.
 */
class BookingAssetDetailViewModel(
    private val bookingAssetDetailRepository: BookingAssetCache,
    private val bookingAssetInstanceListRepository: BookingAssetSource,
    private val bookingAssetInstanceOccupancyListRepository: BookingAssetQuery,
    private val bookingNavigator: BookingNavigator,
    private val createBookingUseCase: CreateBookingUseCase,
    private val editBookingUseCase: EditBookingUseCase,
    private val signedInUserRepository: SignedInUserStore,
    private val bookingAssetId: String,
    private val editBookingRepository: BookingDetailSource,
    initialSelectedTime: MutableInterval?,
) : ViewModel(), ProgressViewModel {
    companion object {
        /**
         * Parsing of range.from and range.to expects "HH:mm", and a part that is not a number
         * throws NumberFormatException. For example, with from "09:00", to "08:00", a 15-minute
         * duration and both times unchanged by rounding, the end falls before the start, so the
         * interval becomes 09:00 to 09:15.
         */
        fun createDefaultInterval(default: Default?, timezone: DateTimeZone?): MutableInterval {
            // The configured value is used only when the default's type is "minute". A null
            // default, another type or a null value all give 15 minutes.
            val duration = default?.takeIf { it.type == "minute" }?.value ?: 15

            // A missing site time zone falls back to the device zone, so "today" is the device's
            // date.
            val now = DateTime.now(timezone ?: DateTimeUtils.deviceTimeZone())

            // Start at the configured "HH:mm" of today, otherwise now
            val start = default?.range?.from?.let { from ->
                DateTimeUtils.roundToMinuteStep(
                    now.withMillisOfDay(0)
                        .withHourOfDay(from.substringBefore(":").toInt())
                        .withMinuteOfHour(from.substringAfter(":").toInt()),
                    duration
                )
            } ?: DateTimeUtils.roundToMinuteStep(now, duration)

            // End at the configured "HH:mm" of today, otherwise one duration after now
            val end = default?.range?.to?.let { to ->
                DateTimeUtils.roundToMinuteStep(
                    now.withMillisOfDay(0)
                        .withHourOfDay(to.substringBefore(":").toInt())
                        .withMinuteOfHour(to.substringAfter(":").toInt()),
                    duration
                )
            } ?: DateTimeUtils.roundToMinuteStep(now.plusMinutes(duration), duration)

            // Start and end are set independently; an end earlier than the start is replaced by
            // one duration after the start.
            return MutableInterval(start, if (end.isBefore(start)) start.plusMinutes(duration) else end)
        }
    }

    /**
     * Tags are kept as a set, so each tag is either chosen or not, and toggleTag flips it.
     */
    private val _selectedTags: MutableStateFlow<Set<Tag>> = MutableStateFlow(emptySet())

    val selectedTags: StateFlow<Set<Tag>> = _selectedTags.asStateFlow()

    val bookingAsset: StateFlow<BookingAsset?> =
        bookingAssetDetailRepository.liveData.asFlow()
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Starts from the constructor argument. Outside edit mode it is later replaced by the asset's
     * default slot, and in edit mode by the booking's own from and to.
     */
    private val _selectedTime = MutableStateFlow<MutableInterval?>(initialSelectedTime)

    val selectedTime: StateFlow<MutableInterval?> = _selectedTime.asStateFlow()

    /**
     * A non-null value marks edit mode for submitBooking and selectInstance, and also makes
     * isSingleInstance true.
     */
    val existingBooking: StateFlow<Booking?> =
        editBookingRepository.liveData.asFlow()
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * An instance is kept only if it carries every chosen tag, and with no tags chosen every
     * instance passes. For example, with {A} chosen, an instance tagged [A, B] stays, while one
     * with null tags is dropped. A null list gives an empty list.
     */
    val availableInstances: StateFlow<List<AssetInstance>> =
        bookingAssetInstanceListRepository.liveData.asFlow().distinctUntilChanged()
            .combine(selectedTags) { instances, selectedTags ->
                instances?.filter { instance ->
                    selectedTags.all { tag -> instance.tags?.contains(tag) == true }
                }.orEmpty()
            }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Built from all loaded instances and not narrowed by the chosen tags, so a tag can be
     * unchosen after it has filtered everything out.
     */
    val availableTags: StateFlow<List<Tag>> =
        bookingAssetInstanceListRepository.liveData.map { instances ->
            instances?.flatMap { it.tags.orEmpty() }?.distinct().orEmpty()
        }.asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Null means no instance was chosen, and createBooking then books the first instance in the
     * list.
     */
    private val _selectedInstance = MutableStateFlow<AssetInstance?>(null)

    val selectedInstance: StateFlow<AssetInstance?> = _selectedInstance.asStateFlow()

    /**
     * Edit mode counts as single-instance, so time changes while editing re-query occupancy
     * instead of the instance list.
     */
    val isSingleInstance: StateFlow<Boolean?> =
        bookingAsset.combine(existingBooking) { asset, existingBooking ->
            (asset?.isSingleInstance == true) || (existingBooking != null)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Occupancy ranges shifted into the site's time zone
    val occupancyRanges: StateFlow<List<OccupancyRange>?> =
        bookingAssetInstanceOccupancyListRepository.liveData.asFlow()
            .combine(bookingAssetDetailRepository.liveData.asFlow()) { ranges, asset ->
                ranges?.onEach { range ->
                    val timezone = asset?.siteTimezone
                    if (timezone != null) {
                        range.fromDate = range.fromDate.withZone(timezone)
                        range.toDate = range.toDate?.withZone(timezone)
                    }
                }
            }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val progressData: MutableLiveData<Boolean> = MutableLiveData(false)
    override fun getProgressData(): MutableLiveData<Boolean> = progressData

    init {
        // The loading states of the four repositories and the progress of both use cases are
        // handed to mergeProgress together.
        mergeProgress(
            bookingAssetDetailRepository.loadingState,
            bookingAssetInstanceListRepository.loadingState,
            bookingAssetInstanceOccupancyListRepository.loadingState,
            editBookingRepository.loadingState,
            createBookingUseCase.progressData(),
            editBookingUseCase.progressData(),
        )

        observeBookingAsset()
    }

    // Without a booking being edited, apply the asset's default time slot; otherwise follow the edited booking
    private fun observeBookingAsset() {
        // The observer runs on every asset emission, null included, and reads bookingId each time
        // to choose between the default slot and the edited booking.
        bookingAssetDetailRepository.liveData.observeForever { asset ->
            if (editBookingRepository.bookingId.isBlank()) {
                val default = asset?.settings?.timeConstraints?.default
                val timezone = asset?.siteTimezone
                // The coroutine sets the selected time off the main thread, after the wait.
                viewModelScope.launch(Dispatchers.IO) {
                    delay(300)

                    updateSelectedTime(createDefaultInterval(default, timezone), true)
                    // A single instance's list that comes after the wait had no occupancy query
                    // above; once it is there, the selected slot's query is made.
                    if (isSingleInstance.value == true && bookingAssetInstanceListRepository.liveData.value == null) {
                        // This suspends until the instance list is loaded. Re-applying the current
                        // slot with requireRefresh then sets the occupancy filter for the list's
                        // last instance.
                        bookingAssetInstanceListRepository.liveData.asFlow().first { it != null }
                        updateSelectedTime(_selectedTime.value, true)
                    }
                }
            } else {
                observeExistingBooking()
            }
        }
    }

    // Set the default values of instance and time attached to the booking
    private fun observeExistingBooking() {
        editBookingRepository.liveData.observeForever { booking ->
            if (booking != null) {
                // The lookup uses whatever list is loaded at that moment. If no list is there yet,
                // no instance is selected, and updateBooking falls back to the booking's
                // instanceId.
                _selectedInstance.value = bookingAssetInstanceListRepository.liveData.value?.find { instance -> instance.id == booking.instanceId }
                _selectedTime.value = MutableInterval(booking.fromDate, booking.toDate)
            }
        }
    }

    /**
     * The occupancy repository is not retried here, and the booking repository is reloaded only in
     * edit mode.
     */
    fun refresh() {
        bookingAssetDetailRepository.retry()
        bookingAssetInstanceListRepository.retry()

        if (editBookingRepository.bookingId.isNotBlank()) {
            editBookingRepository.retry()
        }
    }

    fun toggleTag(tag: Tag) {
        // The copy is changed and then assigned, so the flow gets a new set instead of a changed
        // one.
        val tags = _selectedTags.value.toMutableSet()

        if (tags.contains(tag)) {
            tags.remove(tag)
        } else {
            tags.add(tag)
        }

        _selectedTags.value = tags
    }

    fun selectInstance(asset: AssetInstance) {
        // It is forbidden to modify the instance in edit mode
        if (existingBooking.value == null) {
            // Choosing the already selected instance again clears the choice.
            _selectedInstance.value = if (asset == _selectedInstance.value) null else asset
        }
    }

    fun updateSelectedTime(newSelectedTime: MutableInterval?, requireRefresh: Boolean = false) {
        val default = bookingAsset.value?.settings?.timeConstraints?.default

        val duration = default?.takeIf { it.type == "minute" }?.value

        // With no new slot, the asset's default slot is used. If the asset has not loaded yet,
        // nothing changes and no query is made.
        val selectedTime = newSelectedTime
            ?: bookingAsset.value?.let {
                createDefaultInterval(it.settings?.timeConstraints?.default, it.siteTimezone)
            }
            ?: return

        // Without a previous slot this is false, so the first slot always queries. It is true only
        // when DateTimeUtils.isSameFields matches the old and new starts.
        val isSameDay = _selectedTime.value?.start?.let {
            DateTimeUtils.isSameFields(
                it,
                selectedTime.start
            )
        } == true

        _selectedTime.value = selectedTime

        // Since the time interval has changed, the query needs to be triggered again
        if (isSingleInstance.value == true && (!isSameDay || requireRefresh)) {
            bookingAssetInstanceListRepository.liveData.value?.lastOrNull()?.id?.let {
                bookingAssetInstanceOccupancyListRepository.setFilters(
                    it,
                    selectedTime.start?.withTimeAtStartOfDay()?.let(DateTimeUtils::formatFullIso),
                    selectedTime.start?.withTimeAtStartOfDay()?.plusDays(1)?.let(DateTimeUtils::formatFullIso)
                )
            }
        } else if (isSingleInstance.value == false) {
            bookingAssetInstanceListRepository.setFilters(
                null,
                selectedTime.start?.let(DateTimeUtils::formatFullIso),
                selectedTime.end?.let(DateTimeUtils::formatFullIso)
            )
        }
    }

    fun submitBooking() {
        // Edit mode is read from existingBooking, not from bookingId, so an edit waits until the
        // booking has loaded.
        if (existingBooking.value != null) {
            updateBooking()
        } else {
            createBooking()
        }
    }

    private fun createBooking() {
        // A null slot, an empty or unloaded instance list with no chosen instance, or a null
        // userName each throw NullPointerException here.
        val fromDate = _selectedTime.value!!.start.let(DateTimeUtils::formatFullIso)
        val endDate = _selectedTime.value!!.end.let(DateTimeUtils::formatFullIso)
        val bookingAssetInstanceId = _selectedInstance.value?.id ?: bookingAssetInstanceListRepository.liveData.value?.firstOrNull()?.id!!

        val createBookingRequest =  CreateBookingRequest(
            from = fromDate,
            to = endDate,
            instanceId = bookingAssetInstanceId,
            participants = Participants(listOf(BookingUser(id = signedInUserRepository.userName!!, true)))
        )

        // The request names only the signed-in user as a participant.
        createBookingUseCase.execute(CreateBookingUseCase.Input(createBookingRequest)) {
            handleBookingResult(it)
        }
    }

    private fun updateBooking() {
        // existingBooking is non-null on this path, since submitBooking checked it.
        val bookingId = existingBooking.value!!.id
        val fromDate = _selectedTime.value!!.start.let(DateTimeUtils::formatFullIso)
        val endDate = _selectedTime.value!!.end.let(DateTimeUtils::formatFullIso)
        // An instance chosen while not in edit mode still takes precedence over the booking's own
        // instance, which can't change.
        val bookingAssetInstanceId = _selectedInstance.value?.id ?: existingBooking.value!!.instanceId

        val createBookingRequest =  CreateBookingRequest(
            from = fromDate,
            to = endDate,
            instanceId = bookingAssetInstanceId,
            participants = Participants(listOf(BookingUser(id = signedInUserRepository.userName!!, true)))
        )

        // Editing reuses CreateBookingRequest with the booking id passed alongside, and its result
        // goes through the same handler as creation.
        editBookingUseCase.execute(EditBookingUseCase.Input(bookingId, createBookingRequest)) {
            handleBookingResult(it)
        }
    }

    /**
     * Both use cases report a CreateBookingUseCase result, so this one handler covers creating and
     * editing.
     */
    private fun handleBookingResult(result: CreateBookingUseCase.Companion.Result) {
        when (result) {
            is CreateBookingUseCase.Companion.Result.Success -> {
                val booking = result.bookingResponse
                // The response is filled with the loaded asset and an instance before navigation,
                // so the booking screen gets them with the booking.
                booking.bookingAsset = bookingAsset.value
                // Without a chosen instance, the booked one (the answer's instance) is named.
                booking.assetInstance = selectedInstance.value
                    ?: bookingAssetInstanceListRepository.liveData.value?.find { it.id == booking.instanceId }
                bookingNavigator.navigateToBooking(booking, bookingAssetId)
            }

            is CreateBookingUseCase.Companion.Result.Error -> result.exception.message?.let {
                ToastUtil.INSTANCE.show(it, 0)
            }

            is CreateBookingUseCase.Companion.Result.ConnectionFailed -> ToastUtil.INSTANCE.showRes(StringIds.connection_failed, null)
        }
    }
}
