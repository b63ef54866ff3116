// Stand-in for Google Maps' BitmapDescriptorFactory.
package com.google.android.gms.maps.model;

public class b {
    /** fromResource */
    public static a a(int resourceId) {
        return new a(resourceId);
    }
}
