// Stand-in for Google Maps' UiSettings: the flags of the map's controls.
package com.google.android.gms.maps;

public class UiSettings {
    private boolean zoomControls;
    private boolean compass;
    private boolean myLocationButton;
    private boolean mapToolbar;

    /** setZoomControlsEnabled */
    public void a(boolean enabled) {
        zoomControls = enabled;
    }

    /** setCompassEnabled */
    public void b(boolean enabled) {
        compass = enabled;
    }

    /** setMyLocationButtonEnabled */
    public void c(boolean enabled) {
        myLocationButton = enabled;
    }

    /** setMapToolbarEnabled */
    public void d(boolean enabled) {
        mapToolbar = enabled;
    }
}
