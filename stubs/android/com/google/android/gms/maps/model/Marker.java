// Stand-in for Google Maps' Marker (play-services-maps is not served here): a marker placed on a
// map; maps are not rendered here, so it holds only what the app's code reads.
package com.google.android.gms.maps.model;

public class Marker {
}
