/*
 * Checks the two map screens. Tapping a hotspot row opens Wifi_Details_Activity with that
 * hotspot's details, its password on the clipboard and one marker at the camera target. The
 * settings action opens MultiMaker with one marker per hotspot, and tapping a marker fills the
 * detail pane and copies its password. Both screens show Up leading to MainActivity.
 */
package vi.tntstudio.wifichua.wifimienphi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.android.gms.maps.model.d;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MapScreensTest extends AppHost {
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen shows Up, which leads to its parent, the main screen (the host does not navigate). */
    private static void assertUpLeadsToMain(Activity activity) {
        // DISPLAY_HOME_AS_UP is one bit of the display options, so it is masked out and tested
        // alone.
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(MainActivity.class.getName(),
                activity.getParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void tappingARowShowsThatHotspotOnItsMap() throws Exception {
        MainActivity main = startMain(HANOI_LAT, HANOI_LNG);
        ListView list = hotspotList(main);
        // Row 1 is the second-nearest Hanoi hotspot. The intent the tap starts is then used to
        // build the details activity directly.
        list.performItemClick(null, 1, 1);
        Wifi_Details_Activity details = Robolectric.buildActivity(Wifi_Details_Activity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        assertEquals("Nha Sach Trang Tien", text(details, R.id.d_name));
        assertEquals("44 Trang Tien, Hoan Kiem, Ha Noi", text(details, R.id.d_address));
        assertEquals("sach2024", text(details, R.id.d_pass));
        assertEquals("482m", text(details, R.id.d_distance));
        // The password reaches the clipboard on open, without any tap, and the latest toast ends
        // with a newline and the password.
        assertEquals("sach2024", clipboardText());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("\nsach2024"));

        // The marker and camera are read only after the looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        d marker = details.map.getMarkers().get(0);
        assertEquals(21.0245, marker.getPosition().latitude, 1e-9);
        assertEquals(105.8560, marker.getPosition().longitude, 1e-9);
        // The camera target equals the marker position, so the map centres on the hotspot.
        assertEquals(marker.getPosition(), details.map.getCameraPosition().target);
        // The progress bar is no longer shown once the map is ready.
        assertNotEquals(View.VISIBLE, details.progressBar.getVisibility());

        ViewGroup pane = (ViewGroup) details.findViewById(R.id.d_pass).getParent();
        ((android.content.ClipboardManager) details.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).setText("");
        // The first Button in the password's parent pane does the copy.
        childOf(pane, Button.class).performClick();
        assertEquals("sach2024", clipboardText());

        assertUpLeadsToMain(details);
    }

    private static MultiMaker openMapOfAll(double lat, double lng) throws Exception {
        // Opens MultiMaker through the settings action after the list has loaded, builds it from
        // the started intent, and idles so its markers are placed.
        MainActivity main = startMain(lat, lng);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        shadowOf(Looper.getMainLooper()).idle();
        main.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_settings));
        MultiMaker map = Robolectric.buildActivity(MultiMaker.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return map;
    }

    @Test
    public void theMapOfAllShowsEachHotspotAndATappedMarkerFillsThePane() throws Exception {
        MultiMaker map = openMapOfAll(SAIGON_LAT, SAIGON_LNG);
        // Saigon gives two markers. Before any tap, the pane shows a hotspot other than the one
        // behind the first marker.
        assertEquals(2, map.map.getMarkers().size());
        assertEquals("Pho Ben Thanh", text(map, R.id.d_name));

        d first = map.map.getMarkers().get(0);
        // tapMarker returns true; the tap fills the pane, copies the password and shows that
        // marker's info window.
        assertTrue(map.map.tapMarker(first));
        assertEquals("Cafe Nha Tho Duc Ba", text(map, R.id.d_name));
        assertEquals("ducba456", text(map, R.id.d_pass));
        assertEquals("ducba456", clipboardText());
        assertTrue(first.isInfoWindowShown());

        assertUpLeadsToMain(map);
    }

    @Test
    public void theMapOfAllShowsASingleHotspot() throws Exception {
        MultiMaker map = openMapOfAll(DANANG_LAT, DANANG_LNG);
        // With a single hotspot, the pane shows it right away and there is exactly one marker.
        assertEquals("Cafe Cau Rong", text(map, R.id.d_name));
        assertEquals(1, map.map.getMarkers().size());
    }
}
