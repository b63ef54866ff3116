/*
 * Shows the last hotspot in the shared loadedHotspots list in the detail layout and plots every
 * loaded hotspot on a map. onCreate fills the text views and calls initMap only when at least one
 * hotspot exists and NetworkHelper.getNetworkInfo returns non-null; otherwise a toast appears.
 * initMap registers MultiMapLoadedListener. addMarkers adds one marker per hotspot and records
 * each in markerMap before registering MarkerClickListener. A banner ad is requested in every
 * case.
 */
package vi.tntstudio.wifichua.wifimienphi;

import android.content.ClipboardManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;

import vi.tntstudio.wifichua.wifimienphi.a.Hotspot;
import vi.tntstudio.wifichua.wifimienphi.b.NetworkHelper;
import vi.tntstudio.wifichua.wifimienphi.b.WifiLists;

public class MultiMaker extends android.support.v7.app.e implements com.google.android.gms.common.api.k, WifiLists {
    /**
     * Filled by addMarkers, keyed by the marker object the map returns, so code holding this
     * activity can map a clicked marker back to its Hotspot.
     */
    HashMap<com.google.android.gms.maps.model.d, Hotspot> markerMap = new HashMap<com.google.android.gms.maps.model.d, Hotspot>();
    com.google.android.gms.maps.c map;
    TextView nameView, passView, addressView, distanceView;
    Typeface boldFont, regularFont;
    ProgressBar progressBar;
    /**
     * map must already be set by initMap. The camera is moved on every iteration, so it ends on
     * the last hotspot; with an empty list only the click listener is set and the progress bar
     * hidden.
     */
    final void addMarkers() {
        for (int i = 0; i < loadedHotspots.size(); i++) {
            double latitude = loadedHotspots.get(i).getLatitude();
            double longitude = loadedHotspots.get(i).getLongitude();

            final LatLng latLng = new LatLng(latitude, longitude);

            CameraPosition cameraPosition = new com.google.android.gms.maps.model.c()
                    .a(latLng).b(10).a(15).a();
            map.a(com.google.android.gms.maps.b.a(cameraPosition));

            MarkerOptions markerOption = new MarkerOptions();
            markerOption.a(loadedHotspots.get(i).getName())
                    .b(loadedHotspots.get(i).getPassword())
                    .a(latLng)
                    .a(com.google.android.gms.maps.model.b.a(R.mipmap.locationpng));

            com.google.android.gms.maps.model.d marker = map.a(markerOption);

            markerMap.put(marker, loadedHotspots.get(i));

            marker.a();
        }
        map.a(new MarkerClickListener(this));
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void a(int i) {}

    @Override
    public void a_(Bundle bundle) {}

    private void initMap() {
        map = ((MapFragment)getFragmentManager().findFragmentById(R.id.map)).b();
        map.b().d(false);
        map.b().c(true);
        map.b().b(true);
        map.a(true);
        map.b().a(true);
        map.a(new MultiMapLoadedListener(this));
    }

    /**
     * Takes a View so it matches the layout onClick handler signature. It copies whatever passView
     * shows, which is empty if no hotspot was displayed.
     */
    public void copyPass(View view) {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cm.setText(passView.getText().toString());
        Toast.makeText(this, getResources().getString(R.string.copy)+"\n"+passView.getText().toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Index of the displayed hotspot, always the last entry; for example 3 hotspots give index 2.
     */
    int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbard);
        a(toolbar);
        g().a(true);
        g().b(true);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setLogo(R.mipmap.ic_launcher);

        progressBar = (ProgressBar) findViewById(R.id.progressbar);

        nameView = (TextView) findViewById(R.id.d_name);
        passView = (TextView) findViewById(R.id.d_pass);
        addressView = (TextView) findViewById(R.id.d_address);
        distanceView = (TextView) findViewById(R.id.d_distance);

        boldFont = Typeface.createFromAsset(getAssets(), "fonts/font_b.TTF");
        regularFont = Typeface.createFromAsset(getAssets(), "fonts/font_n.TTF");

        NetworkInfo networkInfo = NetworkHelper.getNetworkInfo(this);

        if (loadedHotspots.size() > 0) {
            index = loadedHotspots.size() - 1;

            if (networkInfo != null) {
                nameView.setText(loadedHotspots.get(index).getName());
                nameView.setTypeface(boldFont);

                addressView.setText(loadedHotspots.get(index).getAddress());

                addressView.setTypeface(regularFont);
                // The distance is appended as returned, without the int cast used in
                // Wifi_Details_Activity.
                distanceView.setText(loadedHotspots.get(index).getDistance() + "m");
                distanceView.setTypeface(regularFont);
                passView.setText(loadedHotspots.get(index).getPassword());
                passView.setTypeface(boldFont);


                initMap();

            } else {
                Toast.makeText(this, getResources().getString(R.string.notnet), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.notnet), Toast.LENGTH_SHORT).show();
        }
        // Runs on every branch, including when no hotspot or network is available.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.a(new d_2().a());
    }




}
