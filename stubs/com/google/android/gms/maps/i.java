// Stand-in for Google Maps' OnMyLocationChangeListener.
package com.google.android.gms.maps;

import android.location.Location;

public interface i {
    /** onMyLocationChange */
    void a(Location location);
}
