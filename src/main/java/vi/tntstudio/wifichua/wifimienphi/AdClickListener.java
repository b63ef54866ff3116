/*
 * Handles a tap on an ad list row by taking the app at that position in the shared makerApps list,
 * opening its store page, and reporting the click on a background timer shortly afterwards.
 */
package vi.tntstudio.wifichua.wifimienphi;

import android.view.View;
import android.widget.AdapterView;

import java.util.Timer;

import vi.tntstudio.wifichua.wifimienphi.b.WifiLists;

class AdClickListener implements AdapterView.OnItemClickListener {
    final AdsActivity adsActivity;
    AdClickListener(AdsActivity activity) {
        adsActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is used directly as a makerApps index, which works because AdsActivity
        // builds its rows from makerApps in the same order.
        String adPackage = WifiLists.makerApps.get(position).getPackageName();
        adsActivity.openPlayStore(adPackage);
        Timer timer = new Timer();
        // Runs 800 ms later on the Timer's own thread; the URL is trackingUrl, already decoded in
        // AdsActivity.onCreate, with the package name appended.
        timer.schedule(new AdReportTask(this, adsActivity.trackingUrl + adPackage), 800);
    }
}
