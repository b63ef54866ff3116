// Stand-in for Google Maps' CameraPosition.Builder.
package com.google.android.gms.maps.model;

public class c {
    private LatLng target;
    private float zoom;
    private float tilt;

    /** target */
    public c a(LatLng target) {
        this.target = target;
        return this;
    }

    /** zoom */
    public c a(float zoom) {
        this.zoom = zoom;
        return this;
    }

    /** tilt */
    public c b(float tilt) {
        this.tilt = tilt;
        return this;
    }

    /** build */
    public CameraPosition a() {
        // No check is made here; Maps rejects a missing target when building.
        return new CameraPosition(target, zoom, tilt);
    }
}
