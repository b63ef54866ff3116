// Stand-in for Google Maps' Marker: what it was added with, and whether its info window shows.
package com.google.android.gms.maps.model;

public class d {
    private final MarkerOptions options;
    private boolean infoWindowShown;

    public d(MarkerOptions options) {
        this.options = options;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** showInfoWindow */
    public void a() {
        infoWindowShown = true;
    }
}
