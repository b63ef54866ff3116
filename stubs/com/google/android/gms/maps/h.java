// Stand-in for Google Maps' OnMarkerClickListener.
package com.google.android.gms.maps;

public interface h {
    /** onMarkerClick: true when the tap is handled */
    boolean a(com.google.android.gms.maps.model.d marker);
}
