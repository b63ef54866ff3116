/*
 * Detail screen for one hotspot, selected from loadedHotspots by the "position" intent extra
 * (default 0). onCreate fills name, address, password and a whole-metre distance, copies the
 * password to the clipboard with a toast at once, calls initMap and requests a banner ad. initMap
 * registers DetailsMapLoadedListener and DetailsLocationListener. addMarker centres the camera on
 * the hotspot, adds one marker labelled with the name and password fields set in onCreate, and
 * hides the progress bar.
 */
package vi.tntstudio.wifichua.wifimienphi;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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

import vi.tntstudio.wifichua.wifimienphi.b.WifiLists;

public class Wifi_Details_Activity extends android.support.v7.app.e implements com.google.android.gms.common.api.k, WifiLists {
    TextView nameView, addressView, passView, distanceView;
    String name, address, password;
    double distance;
    Intent intent;
    ProgressBar progressBar;
    Typeface boldFont, regularFont;
    com.google.android.gms.maps.c map;
    /**
     * Must be a valid index into loadedHotspots, or onCreate throws IndexOutOfBoundsException.
     */
    int position;

    /**
     * Relies on position, name and password from onCreate and on map being assigned by initMap.
     */
    final void addMarker() {

        double latitude = loadedHotspots.get(position).getLatitude();
        double longitude = loadedHotspots.get(position).getLongitude();

        final LatLng latLng = new LatLng(latitude, longitude);

        CameraPosition cameraPosition = new com.google.android.gms.maps.model.c()
                .a(latLng)
                .a(15).b(10)
                .a();
        map.a(com.google.android.gms.maps.b.a(cameraPosition));
        map.b().d(false);

        MarkerOptions markerOption = new MarkerOptions();
        markerOption.a(name).b(password).a(latLng)
                .a(com.google.android.gms.maps.model.b.a(R.mipmap.locationpng));
        map.a(markerOption).a();
        progressBar.setVisibility(View.INVISIBLE);
    }



    public void initMap() {
        map = ((MapFragment)getFragmentManager().findFragmentById(R.id.map)).b();
        map.b().a(true);
        map.b().b(true);
        map.b().c(true);
        map.a(true);
        map.a(new DetailsMapLoadedListener(this));
        map.a(new DetailsLocationListener(this));
    }

    @Override
    public void a_(Bundle bundle) {}

    @Override
    public void a(int i) {}

    /**
     * Copies the password field, which holds the same value passView was given in onCreate.
     */
    public void copyPass(View view) {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cm.setText(password);
        Toast.makeText(this, getResources().getString(R.string.copy)+"\n"+password, Toast.LENGTH_SHORT).show();
    }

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
        intent = getIntent();
        position = intent.getIntExtra("position", 0);
        nameView = (TextView) findViewById(R.id.d_name);
        addressView = (TextView) findViewById(R.id.d_address);
        passView = (TextView) findViewById(R.id.d_pass);
        distanceView = (TextView) findViewById(R.id.d_distance);
        boldFont = Typeface.createFromAsset(getAssets(), "fonts/font_b.TTF");
        regularFont = Typeface.createFromAsset(getAssets(), "fonts/font_n.TTF");
        name = loadedHotspots.get(position).getName();
        nameView.setText(name);
        nameView.setTypeface(boldFont);

        address = loadedHotspots.get(position).getAddress();
        addressView.setText(address);
        addressView.setTypeface(regularFont);

        password = loadedHotspots.get(position).getPassword();
        passView.setText(password);
        passView.setTypeface(boldFont);

        distance = loadedHotspots.get(position).getDistance();
        // The cast truncates, so a distance of 123.9 shows as "123m".
        distanceView.setText((int) distance + "m");
        distanceView.setTypeface(regularFont);
        // The clipboard is overwritten each time onCreate runs, including when the activity is
        // re-created.
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cm.setText(passView.getText().toString());
        Toast.makeText(this, getResources().getString(R.string.copy)+"\n"+passView.getText().toString(), Toast.LENGTH_SHORT).show();
        // Called after the fields are filled, so name and password are already set when addMarker
        // reads them.
        initMap();

        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.a(new d_2().a());
    }
}
