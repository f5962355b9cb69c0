// Stand-in for play-services-maps' com.google.android.gms.maps.CameraUpdate (maps 17.0.0 needs AndroidX): where
// the camera goes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
