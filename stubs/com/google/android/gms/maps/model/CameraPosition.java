// Stand-in for Google Maps' CameraPosition.
package com.google.android.gms.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;

    /**
     * Unlike Maps, a null target and any tilt are accepted.
     */
    CameraPosition(LatLng target, float zoom, float tilt) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
    }
}
