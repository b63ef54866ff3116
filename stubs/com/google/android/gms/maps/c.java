// Stand-in for Google Maps' GoogleMap: it keeps the camera, the markers and the listeners, and is
// not drawn. A tap on a marker reaches the marker-tap listener, as a user's tap would.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.d;

import java.util.ArrayList;
import java.util.List;

public class c {
    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<d> markers = new ArrayList<>();
    private CameraPosition cameraPosition;
    private boolean myLocationEnabled;
    private h markerClickListener;
    private i myLocationChangeListener;

    c(View view) {
        this.view = view;
    }

    /** moveCamera */
    public void a(a update) {
        cameraPosition = update.position;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** getUiSettings */
    public UiSettings b() {
        return uiSettings;
    }

    /** setMyLocationEnabled */
    public void a(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** setOnMapLoadedCallback: told once the map's view is laid out */
    public void a(final g callback) {
        view.post(new Runnable() {
            @Override
            public void run() {
                callback.a();
            }
        });
    }

    /** setOnMarkerClickListener */
    public void a(h listener) {
        markerClickListener = listener;
    }

    /** setOnMyLocationChangeListener */
    public void a(i listener) {
        // Only kept here and never called; Google Maps calls it on each location change.
        myLocationChangeListener = listener;
    }

    /** addMarker */
    public d a(MarkerOptions options) {
        d marker = new d(options);
        markers.add(marker);
        return marker;
    }

    public List<d> getMarkers() {
        return markers;
    }

    /** A user's tap on a marker: the listener handles it, else the marker shows its info window. */
    public boolean tapMarker(d marker) {
        if (markerClickListener != null && markerClickListener.a(marker)) {
            return true;
        }
        marker.a();
        return false;
    }
}
