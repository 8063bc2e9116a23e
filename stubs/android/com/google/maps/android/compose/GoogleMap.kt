// Stand-in for the maps-compose library (com.google.maps.android:maps-compose): maps rendering is
// not run here, so GoogleMap lays out an empty box of the given size and runs its marker content,
// and Marker draws nothing.
package com.google.maps.android.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.map.state.MarkerState
import com.google.android.gms.maps.model.CameraPosition

class CameraPositionState(var position: CameraPosition = CameraPosition.fromLatLngZoom(com.google.android.gms.maps.model.LatLng(0.0, 0.0), 0f))

/**
 * Kept with remember, so unlike the library's saveable state it is not restored after recreation.
 */
@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState = remember { CameraPositionState().apply(init) }

data class MapProperties(val isBuildingEnabled: Boolean = false)

data class MapUiSettings(
    val compassEnabled: Boolean = true,
    val mapToolbarEnabled: Boolean = true,
    val myLocationButtonEnabled: Boolean = true,
    val rotationGesturesEnabled: Boolean = true,
    val scrollGesturesEnabled: Boolean = true,
    val tiltGesturesEnabled: Boolean = true,
    val zoomControlsEnabled: Boolean = true,
    val zoomGesturesEnabled: Boolean = true,
)

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    properties: MapProperties = MapProperties(),
    uiSettings: MapUiSettings = MapUiSettings(),
    content: @Composable () -> Unit = {},
) {
    // The camera state, properties and UI settings are never read.
    Box(modifier) { content() }
}

@Composable
fun Marker(state: MarkerState, title: String? = null) {
}
