// Stand-in for play-services-maps' com.google.android.gms.maps.model.BitmapDescriptorFactory (maps 17.0.0 needs
// AndroidX).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    /**
     * Loads no image, unlike the library.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(0, image);
    }
}
