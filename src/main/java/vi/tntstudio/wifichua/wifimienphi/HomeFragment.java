/*
 * Inflates the home layout with a banner ad, and builds the API client once a(Bundle) finds that
 * checkPlayServices passes. The a_ callback then reads the last location and builds a URL string.
 * If a network exists, GPS is enabled and a location is known, it asks HotspotLoader for nearby
 * hotspots, and the results come back through HomeListCallback into displayList. Otherwise it
 * hides the progress bar and writes a no-network or no-GPS message into the err view.
 */
package vi.tntstudio.wifichua.wifimienphi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;

import java.util.List;

import org.json.JSONObject;

import vi.tntstudio.wifichua.wifimienphi.b.NetworkHelper;
import vi.tntstudio.wifichua.wifimienphi.b.WifiAdapter;
import vi.tntstudio.wifichua.wifimienphi.b.WifiLists;

public class HomeFragment extends Fragment implements com.google.android.gms.common.api.k, com.google.android.gms.common.api.l, WifiLists {
    private View rootView;
    /**
     * Decoded in a_, and the latitude is appended directly after it, so the decoded text must end
     * where a latitude value belongs.
     */
    String encodedBaseUrl = "aHR0cDovLzEyOC4xOTkuMTA2LjEzOTozMzMzL2hvdHNwb3RzP2xhdD0=";
    /**
     * It is static, so all instances share it and every a_ call overwrites it.
     */
    private static String locationUrl = null;
    String requestUrl;
    private JSONObject cachedJson = null;
    /**
     * These stay 0 until updateLocation gets a non-null location, so a URL built before that
     * carries 0 and 0.
     */
    double latitude = 0;
    double longitude = 0;
    private com.google.android.gms.common.api.i mGoogleApiClient;
    private Location mLastLocation;
    NetworkInfo activeNetwork;
    ProgressBar progress;
    boolean network_enabled = false;
    LocationManager locationManager = null;
    boolean gps_enabled = false;
    boolean dataLoaded=false;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, null);
        AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
        mAdView.a(new d_2().a());
        return rootView;
    }

    /**
     * Any non-zero result code counts as failure. When g.b accepts the code, a dialog with request
     * code 1000 is shown; otherwise a toast appears. In both cases the method returns false.
     */
    private boolean checkPlayServices() {
        int resultCode = com.google.android.gms.common.g.a(g());
        if (resultCode != 0) {
            if (com.google.android.gms.common.g.b(resultCode)) {
                com.google.android.gms.common.g.a(resultCode, g(), 1000).show();
            } else {
                Toast.makeText(g(), "This device is not supported GooglePlay Service.", Toast.LENGTH_LONG).show();
            }
            return false;
        }
        return true;
    }

    /**
     * hotspots is null when the fetch returned nothing, and it is passed to WifiAdapter as is.
     * NetworkHelper.enabled is a static flag, so setting it to 1 here is visible everywhere.
     */
    void displayList(List hotspots) {
        ListView list = (ListView) rootView.findViewById(R.id.listview);
        list.setAdapter(new WifiAdapter(g(), hotspots));
        // The click listener forwards only the tapped position to the details screen.
        list.setOnItemClickListener(new HotspotClickListener(this));
        NetworkHelper.enabled=1;
        Log.d("check", "" + NetworkHelper.enabled);
    }

    /**
     * Registers this fragment through both a overloads, adds the location API, and stores the
     * built client, which updateLocation and c() later use.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new com.google.android.gms.common.api.j(g())
                .a((com.google.android.gms.common.api.k) this)
                .a((com.google.android.gms.common.api.l) this)
                .a(com.google.android.gms.location.g.a)
                .b();
    }

    public void updateLocation() {
        // The result may be null; then latitude and longitude keep their earlier values, which are
        // 0 at first.
        mLastLocation = com.google.android.gms.location.g.b
                .a(mGoogleApiClient);
        if (mLastLocation != null) {
            latitude = mLastLocation.getLatitude();
            longitude = mLastLocation.getLongitude();
        }
    }

    @Override
    public void a(int i) {
        mGoogleApiClient.a();
    }

    @Override
    public void a(Bundle bundle) {
        super.a(bundle);
        // The client is built only when the check passes; otherwise mGoogleApiClient stays null,
        // which c() guards against.
        if (checkPlayServices()) {
            buildGoogleApiClient();
            NetworkHelper.isNetworkAvailable(g());
        }
    }

    @Override
    public void a_(Bundle bundle) {
        updateLocation();
        // Decoded again on each call. For example, latitude 10.5 and longitude 106.7 produce the
        // decoded text followed by 10.5&lng=106.7.
        requestUrl = decodeBase64(encodedBaseUrl);
        locationUrl = requestUrl + latitude + "&lng=" + longitude;
        // A null NetworkInfo counts as no network and leads to the notnet message.
        activeNetwork = NetworkHelper.getNetworkInfo(g());
        if (activeNetwork != null) {
            if (locationManager == null) {
                locationManager = (LocationManager) g()
                        .getSystemService(Context.LOCATION_SERVICE);
            }
            // Each provider check has its own try, so a failure in one leaves that flag at its
            // earlier value (false at first) without skipping the other.
            try {
                network_enabled = locationManager
                        .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                gps_enabled = locationManager
                        .isProviderEnabled(LocationManager.GPS_PROVIDER);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Hotspots are requested only when GPS is enabled and a last location exists.
            if(!gps_enabled || mLastLocation == null){
                progress = (ProgressBar)rootView.findViewById(R.id.progress);
                progress.setVisibility(View.GONE);
                // The err view is looked up through g() rather than in rootView.
                TextView err = (TextView)g().findViewById(R.id.err);
                err.setText(h().getString(R.string.notgps));
            }
            else{
                HotspotLoader.loadHotspots(g(), latitude, longitude, new HomeListCallback(this));
            }

        }
        else {
            progress = (ProgressBar)rootView.findViewById(R.id.progress);
            progress.setVisibility(View.GONE);
            TextView err = (TextView)g().findViewById(R.id.err);
            err.setText(h().getString(R.string.notnet));
        }
    }

    /**
     * Base64.decode throws IllegalArgumentException on invalid input; the decoded bytes become a
     * String in the platform default charset.
     */
    public static String decodeBase64(String string) {
        return new String(Base64.decode(string, Base64.DEFAULT));
    }



    @Override
    public void a(com.google.android.gms.common.a result) {

    }
    @Override
    public void c() {
        super.c();
        // This is null when checkPlayServices failed in a(Bundle).
        if (mGoogleApiClient != null) {
            mGoogleApiClient.a();
        }
    }

    @Override
    public void s() {
        super.s();
    }
}
