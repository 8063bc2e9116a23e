/*
 * Stand-in for Google Maps (play-services-maps is not served here): a marker on the in-memory map.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;
    private BitmapDescriptor icon;
    private final boolean visible;
    private final float zIndex;

    public Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
        visible = options.visible;
        zIndex = options.zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        position = latLng;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor descriptor) {
        icon = descriptor;
    }

    public boolean isVisible() {
        return visible;
    }

    public float getZIndex() {
        return zIndex;
    }
}
