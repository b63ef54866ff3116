// Stand-in for Google Maps' CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public class b {
    /** newCameraPosition */
    public static a a(CameraPosition position) {
        return new a(position);
    }
}
