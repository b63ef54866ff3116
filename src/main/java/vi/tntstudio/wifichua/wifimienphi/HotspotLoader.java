/*
 * Wraps the callback, context and coordinates in a HotspotRequestTask and schedules it on a new
 * Timer 10 ms later, so loadHotspots returns at once.
 */
package vi.tntstudio.wifichua.wifimienphi;

import android.content.Context;

import java.util.Timer;

public class HotspotLoader {
    public static void loadHotspots(Context context, double lat, double lng, ListCallback callback) {
        HotspotRequestTask requestTask = new HotspotRequestTask(callback, context, lat, lng);
        Timer timer = new Timer();
        timer.schedule(requestTask, 10);
    }
}
