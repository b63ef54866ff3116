// Stand-in for Google Maps' CameraUpdate.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public class a {
    final CameraPosition position;

    a(CameraPosition position) {
        this.position = position;
    }
}
