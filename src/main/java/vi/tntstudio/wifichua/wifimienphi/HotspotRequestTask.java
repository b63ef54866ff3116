/*
 * A TimerTask that holds a list callback, a context and a position, and each time a timer fires it
 * starts a new HotspotFetchTask built from itself; the fields are read from there.
 */
package vi.tntstudio.wifichua.wifimienphi;

import android.content.Context;

import java.util.TimerTask;

class HotspotRequestTask extends TimerTask {
    final ListCallback callback;
    final Context context;
    final double latitude;
    final double longitude;
    HotspotRequestTask(ListCallback callback, Context context, double latitude, double longitude)
    {
        this.callback = callback;
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void run() {
        new HotspotFetchTask(this).execute();
    }
}
