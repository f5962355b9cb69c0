// Stand-in for play-services-maps' com.google.android.gms.maps.OnMapReadyCallback (maps 17.0.0 needs AndroidX).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
