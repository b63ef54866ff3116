/*
 * Lists the shared makerApps as clickable ads. onCreate copies each app's name and icon URL into a
 * WifiInfo row, decodes the tracking URL prefix, and attaches AdsAdapter and an AdClickListener to
 * the list view. The listener later reads trackingUrl and calls openPlayStore. If makerApps is
 * empty, finish is called, but the rest of onCreate still runs.
 */
package vi.tntstudio.wifichua.wifimienphi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Locale;

import vi.tntstudio.wifichua.wifimienphi.a.WifiInfo;
import vi.tntstudio.wifichua.wifimienphi.b.NetworkHelper;
import vi.tntstudio.wifichua.wifimienphi.b.WifiLists;

public class AdsActivity extends Activity implements WifiLists {
    // Base64-encoded; decoded in onCreate
    String trackingUrl = "aHR0cDovLzEyOC4xOTkuMTA2LjEzOTozMzM1L2Fkc2NsaWNrZWQ/cGFja2FnZT0=";
    String language;
    /**
     * Rows are added in makerApps order, so a row position equals the makerApps index that
     * AdClickListener looks up.
     */
    ArrayList<WifiInfo> adItems;
    AdsAdapter adapter;
    WifiInfo adItem;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity);

        adItems = new ArrayList<WifiInfo>();
        language = Locale.getDefault().getLanguage();

        if (makerApps.size() < 1) {
            finish();
        } else {
            for (int i = 0; i < makerApps.size(); i++) {
                String iconUrl = makerApps.get(i).getIconUrl();
                String adName = makerApps.get(i).getName();
                adItem = new WifiInfo(adName, iconUrl);
                adItems.add(adItem);
            }
        }

        // Must be decoded before any click, because AdClickListener appends a package name
        // directly to this value.
        trackingUrl = NetworkHelper.decodeBase64(trackingUrl);

        adapter = new AdsAdapter(this);
        ListView list = (ListView) findViewById(R.id.listView);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdClickListener(this));
    }

    /**
     * Builds the store details URL from the package name and passes it to whatever activity
     * handles ACTION_VIEW.
     */
    final void openPlayStore(String packageName) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://play.google.com/store/apps/details?id="
                                + packageName))
        );
    }
}
