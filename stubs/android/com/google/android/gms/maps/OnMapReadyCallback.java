/*
 * Stand-in for Google Maps (play-services-maps is not served here): the callback that
 * SupportMapFragment.getMapAsync calls with the map.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
