/*
 * Builds the map markers and the selected-place panel state for a neighbourhood map screen. A
 * MediatorLiveData rebuilds the marker list from the places, the building details and the site
 * locations, and always adds one marker for the building itself. The selected marker and its place
 * are held in selectedMarkerState, and every panel flag and text is mapped from it, so clearing it
 * resets the whole panel. Resuming fetches site locations again, and stopping stops the about
 * repository.
 */
package com.mitanix.feature_about.ui.viewmodel

import app.about.AboutLiveData
import app.about.RetailerService
import analytics.logAction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.domain.entity.NewLocation
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.config.FeatureFlags
import app.content.Address
import app.content.Place
import app.content.PlaceCategory
import app.content.PlaceIcon
import app.App
import app.model.Gps
import app.repository.LocationRepository
import com.mitanix.swp.R
import com.google.android.gms.maps.model.Marker
import navigation.RetailerRepository
import app.analytics5.AboutScreen
import app.analytics5.ActionEvent
import app.analytics5.ContentEvent
import app.analytics5.Section

class AmenitiesMapViewModel(
    val initSelectedPlaceId: Long,
    private val aboutNavigator: RetailerRepository,
    private val placesRepository: RetailerService,
    private val aboutRepository: AboutLiveData,
    private val sitesLocationRepository: LocationRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
) : ViewModel(), ProgressViewModel {
    val loading = MutableLiveData(false)
    override fun getProgressData() = loading
    /**
     * Full marker list: every known place plus the building marker, rebuilt by refreshMarkers.
     */
    val markers = MediatorLiveData<List<Place>>()

    /**
     * The tapped map marker paired with its place, or null when nothing is selected.
     */
    val selectedMarkerState = MutableLiveData<Pair<Marker, Place>?>()
    val selectedMarker: Place?
        get() = selectedMarkerState.value?.second

    val bottomSheetVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)


    @Suppress("UNCHECKED_CAST")
    val sites = sitesLocationRepository.liveData as MutableLiveData<List<NewLocation>?>


    private fun refreshMarkers() {
        // Copies the places into a new list before adding to it, so the repository's list is not
        // changed. For example, 3 places give 4 markers. Null places give only the building
        // marker.
        markers.value = (placesRepository.places().value?.toMutableList() ?: mutableListOf()).apply {
            add(buildSelectedMarker())
        }
    }

    // Marker of the building itself, placed at the first site location or at the configured default
    private fun buildSelectedMarker(): Place {
        // The same -1 id is used for the building's category and for its marker.
        val selectedPlaceId = -1L
        val name = FeatureFlags.defaultName()
        val selectedSiteLocation = sites.value?.firstOrNull()
        // Each coordinate falls back to the configured default on its own when there is no site
        // location.
        val lat = selectedSiteLocation?.gpsLat ?: FeatureFlags.defaultLatitude()
        val lng = selectedSiteLocation?.gpsLng ?: FeatureFlags.defaultLongitude()
        val gps = Gps(lat, lng)
        val category = PlaceCategory(
            selectedPlaceId,
            App.context.getString(R.string.other_category),
            null,
            PlaceIcon.OTHER
        )
        val selectedMarker = Place(
            id = selectedPlaceId,
            name = name,
            gps = gps,
            categories = listOf(category),
            icon = PlaceIcon.MY_BUILDING,
            address = null
        )
        // Building data, when loaded, overwrites the default name and fills content and address.
        // The address keeps only the street.
        aboutRepository.about().value?.building?.let { building ->
            building.name?.let(selectedMarker::name::set)
            building.description?.let(selectedMarker::content::set)
            building.address?.let { a ->
                selectedMarker.address = Address(street = a)
            }
        }
        return selectedMarker
    }


    val firstAmenityName = selectedMarkerState.map {
        it?.second?.categories?.firstOrNull()?.name
    }
    val selectedCategory = selectedMarkerState.map {
        it?.second?.name
    }

    /**
     * Joins street, descNumber and orientNumber. For example, "Main", 12 and 3 give "Main 12/3".
     * With a null descNumber it gives "Main " with a trailing space.
     */
    val selectedAddressText = selectedMarkerState.map {
        it?.second?.address?.run {
            "$street ${descNumber ?: ""}".let {
                orientNumber?.run {
                    "$it/$orientNumber"
                } ?: it
            }
        }
    }

    val hasNote = selectedMarkerState.map {
        // True when the selected place's url is non-empty.
        !it?.second?.url.isNullOrEmpty()
    }
    val selectedNote: String?
        get() = selectedMarkerState.value?.second?.url
    val hasDescription = selectedMarkerState.map {
        // True when the selected place's phone is non-empty.
        !it?.second?.phone.isNullOrEmpty()
    }
    val hasName = selectedMarkerState.map {
        // True when the selected place's email is non-empty.
        !it?.second?.email.isNullOrEmpty()
    }

    val hasSubtitle = selectedMarkerState.map {
        // True when the selected place's facebook value is non-empty.
        !it?.second?.facebook.isNullOrEmpty()
    }

    val selectedDescription: String?
        get() = selectedMarkerState.value?.second?.phone

    val selectedName: String?
        get() = selectedMarkerState.value?.second?.email

    val selectedSubtitle: String?
        get() = selectedMarkerState.value?.second?.facebook

    // Rebuild the marker list whenever the building, the places or the sites change
    init {
        // Each source rebuilds the whole list, not just its own part. MediatorLiveData only
        // observes these sources while markers has active observers.
        markers.addSource(aboutRepository.about()) { refreshMarkers() }
        markers.addSource(placesRepository.places()) { refreshMarkers() }
        markers.addSource(sites) { refreshMarkers() }
    }

    fun dismissSelection() {
        firebaseAnalytics.logAction(
            action = ActionEvent.OpenFilterTap,
            section = Section.Place,
            content = ContentEvent.Content,
            screen = AboutScreen.Neighbourhood
        )
        // Setting null makes every mapped flag false and every mapped text null, after the tap is
        // logged.
        selectedMarkerState.value = null
        aboutNavigator.openScreen1405()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // A new sites value reaches the sites source and triggers refreshMarkers again.
        sitesLocationRepository.fetch()
    }

    override fun onStop(owner: LifecycleOwner) {
        super<ProgressViewModel>.onStop(owner)
        aboutRepository.stop()
    }

}
