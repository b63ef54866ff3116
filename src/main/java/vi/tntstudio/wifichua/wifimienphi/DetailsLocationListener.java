/*
 * Keeps a reference to the details activity and implements a callback that receives a Location and
 * takes no action on it.
 */
package vi.tntstudio.wifichua.wifimienphi;

import android.location.Location;

class DetailsLocationListener implements com.google.android.gms.maps.i {
    final Wifi_Details_Activity activity;
    DetailsLocationListener(Wifi_Details_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(Location location) {

    }
}
