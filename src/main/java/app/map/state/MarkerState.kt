/*
 * Keeps a map marker's position, anchor and bound Marker as Compose state, so that readers of
 * position see each change. setMarker lets a state be bound to at most one Marker at a time, and
 * only null can replace a bound Marker. Saver stores only the position, so a restored state starts
 * with Anchor.END and no Marker.
 */
package app.map.state

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.LatLng

class MarkerState(position: LatLng) {
    private val positionState = mutableStateOf(position)

    var position: LatLng
        get() = positionState.value
        set(value) {
            positionState.value = value
        }

    private val anchorState = mutableStateOf(Anchor.END)

    fun setAnchor(anchor: Anchor) {
        this.anchorState.value = anchor
    }


    private val markerState = mutableStateOf<Marker?>(null)

    internal fun setMarker(marker: Marker?) {
        if ((markerState.value == null) && (marker == null)) return

        // Example: if marker A is bound, passing B fails this check with IllegalStateException,
        // while passing null unbinds A.
        check((markerState.value == null) || (marker == null)) {
            "MarkerState may only be associated with one Marker at a time."
        }

        markerState.value = marker
    }

    companion object {
        /**
         * The default saver implementation for [MarkerState].
         */
        val Saver: Saver<MarkerState, LatLng> = Saver(
            save = { it.position },
            restore = { MarkerState(position = it) })
    }

}
