// Stand-in for Google Maps' BitmapDescriptor: an image resource.
package com.google.android.gms.maps.model;

public class a {
    final int resourceId;

    a(int resourceId) {
        this.resourceId = resourceId;
    }
}
