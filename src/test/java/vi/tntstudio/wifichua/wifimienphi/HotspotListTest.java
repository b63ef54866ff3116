/*
 * Checks the hotspot list path: the rows shown for two device positions, and the error text when
 * location or network is missing. It also checks that a URL built by NetworkHelper is answered
 * only while unchanged, and that parsing leaves out malformed entries while keeping the rest in
 * order.
 */
package vi.tntstudio.wifichua.wifimienphi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import vi.tntstudio.wifichua.wifimienphi.a.Hotspot;
import vi.tntstudio.wifichua.wifimienphi.b.NetworkHelper;

public class HotspotListTest extends AppHost {
    /**
     * Formats a row as name, password and distance joined by " | ", built through the adapter so
     * no layout pass is needed.
     */
    private static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.name)).getText() + " | "
                + ((TextView) row.findViewById(R.id.pass)).getText() + " | "
                + ((TextView) row.findViewById(R.id.distance)).getText();
    }

    @Test
    public void theListShowsTheHotspotsNearTheDevice() throws Exception {
        ListView hanoi = hotspotList(startMain(HANOI_LAT, HANOI_LNG));
        // Hanoi gives three rows in ascending distance; rows 0 and 2 are checked here (185m, then
        // 541m).
        assertEquals(3, hanoi.getAdapter().getCount());
        assertEquals("Cafe Ho Guom | hoguom123 | 185m", row(hanoi, 0));
        assertEquals("Tra Chanh Nha Tho | trachanh | 541m", row(hanoi, 2));

        // A second launch in the same test uses the same server but the new location, and gets a
        // different set of rows.
        ListView saigon = hotspotList(startMain(SAIGON_LAT, SAIGON_LNG));
        assertEquals(2, saigon.getAdapter().getCount());
        assertEquals("Cafe Nha Tho Duc Ba | ducba456 | 383m", row(saigon, 0));
    }

    private static void assertError(int message) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no list to wait for, a single idle is used before the error text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(message), ((TextView) activity.findViewById(R.id.err)).getText());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        // A null adapter shows that no list was ever set, not merely an empty one.
        assertNull(hotspotList(activity).getAdapter());
    }

    @Test
    public void withoutALocationNetworkOrGpsTheScreenSaysWhy() {
        // The first case has no last known location at all, and it shows the same message as the
        // case with GPS turned off.
        assertError(R.string.notgps);

        setLocation(HANOI_LAT, HANOI_LNG);
        Context app = RuntimeEnvironment.getApplication();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // A location is now known but the GPS provider is off, which still gives the not-GPS
        // message.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertError(R.string.notgps);

        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With GPS still off and no active network, the network message is shown, so it takes
        // precedence over the GPS one.
        shadowOf(network).setActiveNetworkInfo(null);
        assertError(R.string.notnet);
    }

    @Test
    public void theServerAcceptsTheAppsSignatureAndRefusesAChangedQuery() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The signed request URL for the Hanoi position is built exactly as the app builds it,
        // with the device string as the last argument.
        String url = NetworkHelper.buildUrl(app, NetworkHelper.buildParams(app, HANOI_LAT, HANOI_LNG, "device"));
        assertNotNull(NetworkHelper.httpGet(url));
        // Swapping only the lat value in the finished URL makes httpGet return null, so the server
        // no longer answers the altered query.
        assertNull(NetworkHelper.httpGet(url.replace("lat=" + HANOI_LAT, "lat=" + SAIGON_LAT)));
    }

    @Test
    public void aMalformedHotspotIsLeftOutAndTheRestKept() throws Exception {
        // Four entries: a complete one, one without loc, one whose password the test calls odd,
        // and a second complete one. Only the first and last should come through.
        JSONArray answer = new JSONArray("["
                + "{'_id':'1','name':'A','address':'a','password':'6f6b','loc':{'coordinates':[105.85,21.02]},'distance':0.1},"
                + "{'_id':'2','name':'No place','address':'b','password':'6f6b','distance':0.2},"
                + "{'_id':'3','name':'Odd password','address':'c','password':'6f6','loc':{'coordinates':[105.85,21.02]},'distance':0.3},"
                + "{'_id':'4','name':'D','address':'d','password':'6f6b','loc':{'coordinates':[105.86,21.03]},'distance':0.4}]");
        List<Hotspot> got = new ArrayList<Hotspot>();
        // got::addAll serves as the ListCallback, so whatever list the parser hands over lands in
        // got.
        new HotspotFetchTask(new HotspotRequestTask(got::addAll, RuntimeEnvironment.getApplication(), 0, 0))
                .parseHotspots(answer);
        assertEquals(2, got.size());
        assertEquals("A", got.get(0).getName());
        // The password comes out in a different form than it has in the answer, so the parser
        // converts it rather than copying it.
        assertEquals("ok", got.get(0).getPassword());
        // loc coordinates are read as [longitude, latitude]: 21.03 is the second number of the
        // last entry.
        assertEquals(21.03, got.get(1).getLatitude(), 1e-9);
        // An answer distance of 0.4 becomes 400, so it is scaled by 1000.
        assertEquals(400, got.get(1).getDistance(), 1e-9);
    }
}
