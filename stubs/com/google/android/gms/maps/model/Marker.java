// Stand-in for play-services-maps' com.google.android.gms.maps.model.Marker (maps 17.0.0 needs AndroidX): a
// marker on the stand-in map.
package com.google.android.gms.maps.model;

/**
 * Has no setters, unlike the library's marker.
 */
public final class Marker {

    private final MarkerOptions options;
    private final Runnable onRemove;

    public Marker(MarkerOptions options, Runnable onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public void remove() {
        onRemove.run();
    }
}
