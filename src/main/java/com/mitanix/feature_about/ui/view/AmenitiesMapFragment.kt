/*
 * Shows a set of places as markers on a Google map, with a detail card and contact actions for the
 * selected marker. Once the view model's sites emit, the map is requested; onMapReady stores it,
 * wires the click listeners and only then starts observing the marker list and the selection. Each
 * marker list rebuilds the map's markers and the Marker-to-Place table that click handling relies
 * on. Selection is held in the view model's selectedMarkerState, whose observer paints the
 * selected icon and slides the card; the local selectedMarker mirrors it so the previous marker's
 * icon can be reset on the next click.
 */
package com.mitanix.feature_about.ui.view

import app.analytics5.AboutScreen
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import animation.fadeIn
import com.bumptech.glide.Glide
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.feature_about.ui.viewmodel.AmenitiesMapViewModel
import app.config.FeatureFlags
import coroutines.launchIO
import app.databinding3.AmenitiesMapBindingBase
import app.ui.animation.openUrl as open
import app.ui.animation.slideDown
import app.ui.animation.slideUp
import extensions.dialPhone
import access.timing.UtilsKt.ensureHttpPrefix
import access.timing.IntentsKt.openMap
import intents.invokeIfBothNotNull
import extensions.sendEmail
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.content.Place
import app.content.PlaceIcon
import res.ColorIds
import res.DimenIds
import res.DrawableIds
import res.LayoutIds
import res.MenuIds
import res.StringIds
import res.ViewIds
import tabs.TabFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class AmenitiesMapFragment :
    BaseFragment<AmenitiesMapBindingBase>(LayoutIds.fragmentAmenitiesMap),
    OnMapReadyCallback,
    TabFragment {

    /**
     * The fragment's arguments Bundle, when present, is handed to Koin as the view model's
     * parameter; otherwise it gets an empty parameter list.
     */
    override val viewModel: AmenitiesMapViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }
    override val screenName = AboutScreen.Neighbourhood

    override val titleRes = StringIds.amenitiesMapTitle

    private lateinit var googleMap: GoogleMap
    /**
     * Maps each marker on the map to its Place; it is cleared and refilled together with the map,
     * so lookups by a clicked Marker only succeed for markers from the latest list.
     */
    private val markers = HashMap<Marker, Place>()
    /**
     * The marker whose icon is currently drawn as selected; onMarkerClick resets it before
     * selecting another, and the selection observer sets it to null when the selection is cleared.
     */
    private var selectedMarker: Marker? = null
    /**
     * Tracks whether the detail card is slid up, so repeated selections or clears don't replay the
     * slide animation.
     */
    private var placeDetailShown = false
    /**
     * Written from the IO coroutine in loadLogoBitmap; only markers created after it is set get
     * the logo, because nothing re-creates icons when it arrives.
     */
    private var placeBitmap: Bitmap? = null

    /**
     * Both sizes read the context on first use, so they must first be touched while the fragment
     * is attached; the logo uses markerWidth for both sides, making it square.
     */
    private val markerWidth by lazy {
        context!!.resources.getDimension(DimenIds.markerWidth).toInt()
    }
    private val markerHeight by lazy {
        context!!.resources.getDimension(DimenIds.markerHeight).toInt()
    }

    override fun onStart() {
        super.onStart()
        detachFragmentView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachFragmentView(view)

        loadLogoBitmap()

        // The map is requested only after sites emits, so onMapReady and the observers it
        // registers wait for that data.
        viewModel.sites.observe(viewLifecycleOwner) {
            val mapFragment =
                childFragmentManager.findFragmentById(ViewIds.map) as SupportMapFragment
            mapFragment.getMapAsync(this)
        }

        // The menu is shown, and its dismiss action handled, only while the view lifecycle is at
        // least RESUMED.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
                    ViewIds.actionDismissSelection -> {
                        viewModel.dismissSelection()
                        true
                    }

                    else -> false
                }

                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(MenuIds.amenitiesMap, menu)
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )

        bindClickListeners()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        this.googleMap.setOnMarkerClickListener { marker -> onMarkerClick(marker) }
        this.googleMap.setOnMapClickListener { onMapClick(it) }
        this.googleMap.uiSettings.setZoomControlsEnabled(true)
        // Must run after googleMap is assigned, because the marker observer uses the lateinit map
        // right away.
        observeViewModel()
    }

    private fun loadLogoBitmap() {
        // Glide's get() blocks until the image loads, so this runs off the main thread. A logo that
        // can't be loaded leaves the building's marker without its icon.
        launchIO {
            val b = try {
                Glide.with(this@AmenitiesMapFragment)
                    .asBitmap()
                    .load(FeatureFlags.ImageUrls.buildUrl(FeatureFlags.BuildingImageType.BUILDING_LOGO_ABOUT))
                    .submit(markerWidth, markerWidth)
                    .get()
            } catch (e: Exception) {
                return@launchIO
            }
            // The result is markerWidth square, which matches the circle that makeCircularBitmap
            // cuts, centred at markerWidth / 2.
            val scaledBitmap = Bitmap.createScaledBitmap(b, markerWidth, markerWidth, true)

            val draw = Bitmap.createBitmap(
                scaledBitmap.width,
                scaledBitmap.height,
                scaledBitmap.config,
            )
            val canvas = Canvas(draw)
            // Filling white first turns any transparent pixels of the logo white before the
            // circular crop.
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(scaledBitmap, 0f, 0f, null)
            placeBitmap = makeCircularBitmap(draw)
        }
    }

    private fun createMarkerIcon(
        placeIconType: PlaceIcon,
        selected: Boolean,
    ): BitmapDescriptor? {
        // The building marker uses the preloaded logo and returns null while it isn't loaded;
        // every other icon type must have a non-null drawableRes or the !! throws.
        val bitmap: Bitmap? = when (placeIconType) {
            PlaceIcon.MY_BUILDING -> placeBitmap
            else -> {
                val markerColor =
                    ContextCompat.getColor(
                        requireContext(),
                        if (selected) ColorIds.markerTint else ColorIds.markerTint,
                    )

                val markerDrawableId =
                    if (selected) DrawableIds.markerSelected else DrawableIds.markerDefault
                val vectorDrawableCompat =
                    VectorDrawableCompat.create(
                        resources,
                        placeIconType.drawableRes!!,
                        null,
                    )
                vectorDrawableCompat?.apply {
                    setBounds(0, 0, 0, 0)
                    setTint(markerColor)
                }

                val layerDrawable: LayerDrawable =
                    ContextCompat.getDrawable(
                        requireContext(),
                        markerDrawableId,
                    ) as LayerDrawable
                // Mutating keeps the layer swap and bounds below from changing the shared drawable
                // state that other users of the same resource get.
                layerDrawable.mutate()

                // Replaces the layer with id markerIcon in the selected or default marker
                // background with the tinted vector for this place type.
                layerDrawable.setDrawableByLayerId(
                    ViewIds.markerIcon,
                    vectorDrawableCompat,
                )
                layerDrawable.invalidateSelf()
                // The layer drawable is rendered into an ARGB_8888 bitmap of markerWidth by
                // markerHeight, which becomes the marker's image.
                layerDrawable.setBounds(0, 0, markerWidth, markerHeight)

                val bmp = Bitmap.createBitmap(
                    markerWidth,
                    markerHeight,
                    Bitmap.Config.ARGB_8888,
                )

                val canvas = Canvas(bmp)
                layerDrawable.draw(canvas)
                bmp
            }
        }

        return bitmap?.let { BitmapDescriptorFactory.fromBitmap(it) }
    }

    /**
     * Draws a filled circle of radius markerWidth / 2, paints the bitmap only where that circle is
     * opaque, then strokes a border on the same circle.
     */
    private fun makeCircularBitmap(bitmap: Bitmap): Bitmap {
        val circularBitmap = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height,
            Bitmap.Config.ARGB_8888,
        )
        val paint = Paint().apply {
            isAntiAlias = true
            color = -0xbdbdbe
        }
        val borderPaint = Paint().apply {
            isAntiAlias = true
            context?.let { color = ContextCompat.getColor(it, ColorIds.logoBorder) }
            style = Paint.Style.STROKE
        }
        val canvas = Canvas(circularBitmap)
        // Clears the new bitmap to fully transparent, so pixels outside the circle stay invisible.
        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawCircle(
            markerWidth / 2f,
            markerWidth / 2f,
            markerWidth / 2f,
            paint,
        )
        // With SRC_IN, the bitmap only shows where the circle was drawn, so the corners of the
        // square logo are cut away.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        canvas.drawCircle(
            markerWidth / 2f,
            markerWidth / 2f,
            markerWidth / 2f,
            borderPaint,
        )
        return circularBitmap
    }

    /**
     * Resets the previous marker to its unselected icon, then publishes the clicked one; the
     * selection observer draws the selected icon. Clicking A and then B leaves A default and B
     * selected.
     */
    private fun onMarkerClick(marker: Marker): Boolean {
        val previousMarker = selectedMarker
        if (previousMarker != null) {
            // Assumes the previous marker is still in the table; a rebuild clears the selection,
            // which lets the observer null selectedMarker.
            val previousPlace = markers[previousMarker]!!
            previousMarker.setIcon(
                createMarkerIcon(previousPlace.icon, false),
            )
        }
        // A marker missing from the table leaves the selection unchanged.
        markers[marker]?.let { place ->
            viewModel.selectedMarkerState.value = Pair(marker, place)
            selectedMarker = marker
        }
        // Returning true consumes the click, so the map skips its default camera move and info
        // window.
        return true
    }

    /**
     * Clicking empty map unpaints the selected marker and clears the selection; the observer then
     * hides the card. It does nothing when nothing is selected.
     */
    private fun onMapClick(latLng: LatLng) {
        viewModel.selectedMarkerState.value?.let { (marker, place) ->
            marker.setIcon(
                createMarkerIcon(place.icon, false),
            )
            viewModel.selectedMarkerState.value = null
        }
    }

    private fun bindClickListeners() {
        binding.imageFifth.setOnClickListener { toggleFavorite(it) }
        binding.imageSecond.setOnClickListener { callPlace(it) }
        binding.imageSixth.setOnClickListener { openWebsite(it) }
        binding.imageFirst.setOnClickListener { openDirections(it) }
        binding.imageThird.setOnClickListener { emailPlace(it) }
        binding.imageFourth.setOnClickListener { sharePlace(it) }
    }

    /**
     * Flips bottomSheetVisible and the matching contacts icon; a null value counts as hidden, so
     * the first tap opens.
     */
    private fun toggleFavorite(view: View) {
        val icon = binding.imageFifth
        if (viewModel.bottomSheetVisible.value == true) {
            viewModel.bottomSheetVisible.value = false
            icon.setImageResource(DrawableIds.contactsClosed)
        } else {
            viewModel.bottomSheetVisible.value = true
            icon.setImageResource(DrawableIds.contactsOpen)
        }
    }

    /**
     * This and the next three contact actions read one value from the view model and do nothing
     * when it is null.
     */
    private fun callPlace(view: View) {
        viewModel.selectedDescription?.let {
            view.context.dialPhone(it)
        }
    }

    private fun openWebsite(view: View) {
        viewModel.selectedNote?.let {
            view.context.open(it)
        }
    }

    /**
     * Opens the map app at the selected place's coordinates, labelled with its name, through
     * invokeIfBothNotNull.
     */
    private fun openDirections(view: View) {
        viewModel.selectedMarker?.let { place ->
            place.gps.latitude.invokeIfBothNotNull(
                place.gps.longitude,
            ) { lt, lng ->
                openMap(view.context, lt, lng, place.name)
            }
        }
    }

    private fun emailPlace(view: View) {
        viewModel.selectedName?.let {
            view.context.sendEmail(it)
        }
    }

    /**
     * ensureHttpPrefix is applied before opening, unlike in openWebsite.
     */
    private fun sharePlace(view: View) {
        viewModel.selectedSubtitle?.let {
            view.context.open(ensureHttpPrefix(it))
        }
    }

    private fun observeViewModel() {
        // Each new list replaces all markers. A null list keeps the current markers and only
        // refits the camera.
        viewModel.markers.observe(viewLifecycleOwner) { places ->
            places?.let {
                googleMap.clear()
                markers.clear()
                // Clearing the selection before re-adding markers hides the card for markers now
                // gone; addMarker may then select the initial place again.
                viewModel.selectedMarkerState.value = null
                it.forEach { place ->
                    place.gps.latitude.invokeIfBothNotNull(
                        place.gps.longitude,
                    ) { lt, lng ->
                        addMarker(place, lt, lng)
                    }
                }
            }
            // Runs after the markers are added, so the camera covers the new set.
            fitMapBounds()
        }

        // Non-null paints the selected icon and shows the card once. Null hides the card, closes
        // the bottom sheet, resets the contacts icon and forgets selectedMarker.
        viewModel.selectedMarkerState.observe(viewLifecycleOwner) { pair ->
            if (pair != null) {
                val (marker, place) = pair
                marker.setIcon(createMarkerIcon(place.icon, true))
                if (!placeDetailShown) {
                    binding.cardSecondary.slideUp()
                    placeDetailShown = true
                }
            } else {
                if (placeDetailShown) {
                    binding.cardSecondary.slideDown()
                    placeDetailShown = false
                }
                viewModel.bottomSheetVisible.value = false
                binding.imageFifth.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.imageFifth.context,
                        DrawableIds.contactsClosed,
                    ),
                )
                selectedMarker = null
            }
        }

        // The toolbar title is looked up in the fragment's view and faded in whenever the name
        // changes; it is skipped if the view is gone.
        viewModel.firstAmenityName.observe(viewLifecycleOwner) { amenityName ->
            view?.findViewById<TextView>(ViewIds.toolbarTitle)?.apply {
                text = amenityName
                fadeIn()
            }
        }
    }

    private fun addMarker(
        place: Place,
        latitude: Double,
        logitude: Double,
    ) {
        // The anchor centres the icon on the coordinate instead of placing its bottom edge there.
        val markerOptions = MarkerOptions()
            .visible(true)
            .icon(
                createMarkerIcon(place.icon, false),
            ).position(LatLng(latitude, logitude))
            .anchor(0.5f, 0.5f)
            // The place with id -1 (the building itself) is drawn above the other markers.
            .zIndex(if (place.id == -1L) 1f else .5f)
        googleMap.addMarker(markerOptions)
            ?.let {
                markers[it] = place
                // Preselects the place whose id matches initSelectedPlaceId, so an opening with a
                // chosen place shows its card at once.
                if (viewModel.initSelectedPlaceId == place.id) {
                    viewModel.selectedMarkerState.value = it to place
                    selectedMarker = it
                }
            }
    }

    /**
     * Moves the camera so that every marker position fits on screen.
     */
    private fun fitMapBounds() {
        // Bounds cannot be built without at least one point.
        if (markers.isEmpty()) return
        val boundsBuilder = LatLngBounds.Builder()
        markers.entries.forEach {
            // For markers at (1, 2) and (3, 4), the bounds span from south-west (1, 2) to
            // north-east (3, 4).
            boundsBuilder.include(it.key.position)
        }
        // The camera jumps without animation, and 100 pixels of padding keep edge markers clear of
        // the screen borders.
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                boundsBuilder.build(),
                100,
            ),
        )
    }
}
