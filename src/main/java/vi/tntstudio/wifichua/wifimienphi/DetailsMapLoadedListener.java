/*
 * When its callback fires, it asks the details activity to add its marker and then hides that
 * activity's progress bar, in that order.
 */
package vi.tntstudio.wifichua.wifimienphi;

import android.view.View;

class DetailsMapLoadedListener implements com.google.android.gms.maps.g {
    final Wifi_Details_Activity activity;
    DetailsMapLoadedListener(Wifi_Details_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.addMarker();
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
