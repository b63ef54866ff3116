/*
 * Base class for the Robolectric tests. Before each test it creates a HotspotServer, points the
 * app at it through the wifimienphi.server system property and empties the static WifiLists. After
 * each test it waits, then stops the server. Static helpers set the device's last known GPS
 * location, idle the main looper until a condition holds, launch MainActivity and wait for its
 * list, find a child view by type and read the clipboard. requestsWithQuery counts the requests
 * the server recorded.
 */
package vi.tntstudio.wifichua.wifimienphi;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.HotspotServer;
import vi.tntstudio.wifichua.wifimienphi.b.WifiLists;

/** The host's part: the server stand-in on this machine, the device's location, the launcher. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    /**
     * Device positions for the tests. Against the test server they yield three, two and one
     * hotspot, in this order.
     */
    static final double HANOI_LAT = 21.0285, HANOI_LNG = 105.8542;
    static final double SAIGON_LAT = 10.7769, SAIGON_LNG = 106.7009;
    static final double DANANG_LAT = 16.0600, DANANG_LNG = 108.2250;

    HotspotServer server;

    @Before
    public void startServer() throws Exception {
        server = new HotspotServer(0);
        // Set before any activity is built. Tests that set it again later aim the app's next
        // requests at another address.
        System.setProperty("wifimienphi.server", server.url());
        // Both lists are static, so without clearing them, hotspots and apps from an earlier test
        // would carry over and break the counts asserted.
        WifiLists.loadedHotspots.clear();
        WifiLists.makerApps.clear();
    }

    @After
    public void stopServer() throws InterruptedException {
        Thread.sleep(300); // the install report, 200 ms after a start, reaches this test's server
        server.stop();
    }

    static void setLocation(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider gets a last known location. startMain sets it before the activity
        // is set up, so the first lookup already finds it.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Idles the main looper until the condition holds, for at most 10 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms give the 10 s bound. Idling after each sleep delivers whatever
        // background work posted to the main thread in the meantime.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition that became true on the last idle still
        // passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Launches the main screen at the given location and waits for its hotspot list. */
    static MainActivity startMain(double lat, double lng) throws InterruptedException {
        setLocation(lat, lng);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The adapter alone is not enough: the loader must also report FINISHED before the list is
        // read.
        waitFor(() -> hotspotList(activity).getAdapter() != null
                && activity.loader.getStatus() == AsyncTask.Status.FINISHED);
        return activity;
    }

    static ListView hotspotList(MainActivity activity) {
        return activity.findViewById(R.id.listview);
    }

    static <T extends View> T childOf(ViewGroup parent, Class<T> type) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (type.isInstance(parent.getChildAt(i))) {
                return type.cast(parent.getChildAt(i));
            }
        }
        // Fails with the missing type's name instead of returning null.
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getText().toString();
    }

    /** How many requests with exactly this query the server got. */
    long requestsWithQuery(String query) {
        // Matches on the end of each recorded request, right after the "?". So "package=P" counts
        // a request ending "?package=P" but not one ending "?package=P&type=0".
        return server.requests().stream().filter(r -> r.endsWith("?" + query)).count();
    }
}
