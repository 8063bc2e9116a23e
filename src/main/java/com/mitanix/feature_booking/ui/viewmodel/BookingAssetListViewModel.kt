/*
 * Filters a repository's booking asset list by the tags the user selects, and keeps a selected
 * time range that it sends to the repository as ISO strings. Assets and the list of tags are
 * exposed as eagerly shared StateFlows that start as empty lists. The filtered assets are
 * recomputed whenever the repository data changes (duplicates are dropped) or the tag selection
 * changes. Opening a booking passes the current time selection to the navigator.
 */
package com.mitanix.feature_booking.ui.viewmodel

import navigation.BookingRepository
import app.work.DateTimeUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import booking.BookingAssetRepository
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.component_booking.data.json.entity.Tag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import org.joda.time.MutableInterval

class BookingAssetListViewModel(
    private val bookingAssetListRepository: BookingAssetRepository,
    private val bookingNavigator: BookingRepository,
) : ViewModel(), ProgressViewModel {
    private val selectedTags = MutableStateFlow<Set<Tag>>(emptySet())
    val selectedTagsLiveData = selectedTags.asStateFlow()
    private val selectedTime = MutableStateFlow<MutableInterval?>(null)
    val selectedTimeLiveData = selectedTime.asStateFlow()


    /**
     * Tags match with OR: an empty selection keeps every asset, and otherwise any one shared tag
     * is enough. For example, with {A, B} selected, an asset tagged [B] is kept and an asset with
     * null tags is dropped; a null list becomes empty.
     */
    val assets = combine(bookingAssetListRepository.liveData.asFlow().distinctUntilChanged(), selectedTagsLiveData) { assets, selectedTags ->
            assets?.filter { asset ->
                selectedTags.isEmpty() || selectedTags.any { asset.tags.orEmpty().contains(it) }
            } ?: emptyList()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())


    /**
     * Gives the distinct union of all asset tags, in the order each tag first appears.
     */
    val tags = bookingAssetListRepository.liveData
        .map { list ->
            list?.flatMap { it.tags.orEmpty() }
                ?.toSet()
                ?.toList()
                ?: emptyList()
        }
        .asFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val progressData = MutableLiveData<Boolean>(false)
    override fun getProgressData(): MutableLiveData<Boolean> = progressData

    init {
        mergeProgress(bookingAssetListRepository.loadingState)
    }

    fun reload() {
        bookingAssetListRepository.retry()
    }

    fun openBooking(bookingId: String) {
        // Passes null if setSelectedTime has never been called.
        bookingNavigator.openBookingAsset(bookingId, selectedTimeLiveData.value)
    }

    fun toggleTag(selectedTag: Tag) {
        // Works on a copy so that the StateFlow gets a new set that is not equal to the old one;
        // changing the current set in place would leave the old and new values equal, and no
        // update would be sent.
        val selectedTags = this.selectedTags.value.toMutableSet()
        if (selectedTags.contains(selectedTag)) {
            selectedTags.remove(selectedTag)
        } else {
            selectedTags.add(selectedTag)
        }
        this.selectedTags.value = selectedTags
    }

    fun setSelectedTime(newSelectedTime: MutableInterval?) {
        // A null selection is replaced by BookingAssetDetailViewModel.createDefaultInterval with
        // no source interval and the device time zone, so the stored value and the date range come
        // from the same interval.
        val timeConverted = newSelectedTime ?: BookingAssetDetailViewModel.createDefaultInterval(
            null,
            DateTimeUtils.deviceTimeZone()
        )
        selectedTime.value = timeConverted
        // A missing start or end is sent as null instead of being formatted.
        bookingAssetListRepository.setDateRange(
            timeConverted.start?.let { DateTimeUtils.formatFullIso(it) },
            timeConverted.end?.let { DateTimeUtils.formatFullIso(it) }
        )
    }
}
