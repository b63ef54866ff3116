// Stand-in for Google Maps' MarkerOptions.
package com.google.android.gms.maps.model;

public class MarkerOptions {
    String title;
    String snippet;
    LatLng position;
    a icon;

    /** title */
    public MarkerOptions a(String title) {
        this.title = title;
        return this;
    }

    /** snippet */
    public MarkerOptions b(String snippet) {
        this.snippet = snippet;
        return this;
    }

    /** position */
    public MarkerOptions a(LatLng position) {
        // A null position is kept, unlike Maps, which throws IllegalArgumentException.
        this.position = position;
        return this;
    }

    /** icon */
    public MarkerOptions a(a icon) {
        this.icon = icon;
        return this;
    }
}
