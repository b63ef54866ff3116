/*
 * Checks the maker apps feature and the back button. A start under the vi locale sets up ACRA and
 * the image loader and loads the apps list; the screen opens without waiting for that request, and
 * a failed request keeps the hotspots. Back finishes, asks for a rating on the first run, or opens
 * AdsActivity. The apps screen lists the apps, loads their icons and reports each tap, and the
 * install is reported once.
 */
package vi.tntstudio.wifichua.wifimienphi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Locale;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import vi.tntstudio.wifichua.wifimienphi.b.WifiLists;

public class MakerAppsTest extends AppHost {
    private static final String PACKAGE = "vi.tntstudio.wifichua.wifimienphi";

    /**
     * Marks the rating dialog as already shown by writing isFirstRun false to the PREFERENCE file.
     * commit writes it at once, before the next start reads it.
     */
    private static void rateDialogShown() {
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstRun", false).commit();
    }

    @Test
    public void theStartSetsUpTheLibrariesAndLoadsTheLanguagesApps() throws Exception {
        Locale english = Locale.getDefault();
        // The start runs under the vi locale, and the old default is restored in finally so a
        // failure here doesn't leak the locale into other tests.
        Locale.setDefault(new Locale("vi"));
        try {
            startMain(HANOI_LAT, HANOI_LNG);
        } finally {
            Locale.setDefault(english);
        }
        assertEquals(ReportingInteractionMode.TOAST, ACRA.getConfig().mode());
        assertTrue(ImageLoader.getInstance().isInited());
        assertEquals(2, WifiLists.makerApps.size());
        assertEquals("Tu Dien Anh Viet", WifiLists.makerApps.get(0).getName());
        // Exactly one request with the package and type=0 query, so one start fetches the apps
        // list once.
        assertEquals(1, requestsWithQuery("package=" + PACKAGE + "&type=0"));
    }

    @Test
    public void backWithNoAppsLoadedEndsTheApp() {
        // An address with nothing answering, together with no active network, leaves no apps
        // loaded when back is pressed.
        System.setProperty("wifimienphi.server", "http://127.0.0.1:9");
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // With no apps there is nothing to open, so back finishes and no activity is started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theScreenOpensWithoutWaitingForTheAppsAndAFailedRequestKeepsTheHotspots() throws Exception {
        MainActivity main = startMain(HANOI_LAT, HANOI_LNG);
        // A free loopback port that accepts the apps request but never replies, so a create() that
        // waited for the answer would stall.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty("wifimienphi.server", "http://127.0.0.1:" + silent.getLocalPort());
            Socket[] asked = new Socket[1];
            long[] askedAt = new long[1];
            Thread answerNone = new Thread(() -> {
                try {
                    asked[0] = silent.accept();
                    askedAt[0] = System.nanoTime();
                } catch (IOException e) {
                }
            });
            answerNone.start();
            // create() has to return while the request is still unanswered; the thread records
            // when the connection came in.
            Robolectric.buildActivity(MainActivity.class).create();
            long openedAt = System.nanoTime();
            answerNone.join();
            // Closing the accepted socket ends the app's pending request.
            asked[0].close();
            // The screen counts as opened within 2 s of the request arriving, so creation does not
            // wait on the answer.
            assertTrue(openedAt - askedAt[0] < 2_000_000_000L);
        }
        System.setProperty("wifimienphi.server", "http://127.0.0.1:9");
        // A direct load against a failing address leaves the apps empty and keeps the three Hanoi
        // hotspots.
        new LoadAppsTask(main).loadApps();
        assertEquals(0, WifiLists.makerApps.size());
        assertEquals(3, WifiLists.loadedHotspots.size());
    }

    @Test
    public void backOnTheFirstRunAsksForARatingThenLeaves() throws Exception {
        MainActivity main = startMain(HANOI_LAT, HANOI_LNG);
        // On the first run, back opens the rating dialog instead of finishing.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(main.getString(R.string.okok), shadowOf(dialog).getTitle());
        assertEquals(main.getString(R.string.dialog_fire_missiles), shadowOf(dialog).getMessage());
        assertEquals(main.getString(R.string.cancel_), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        assertEquals(main.getString(R.string.fire), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        // The positive button starts the store page for this package; idling runs the work posted
        // by the click.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("details?id=" + PACKAGE));

        // The second back finishes, so the prompt is not repeated.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backAfterTheRatingOpensTheMakersApps() throws Exception {
        // With the rating already shown, back finishes and opens AdsActivity.
        rateDialogShown();
        MainActivity main = startMain(HANOI_LAT, HANOI_LNG);
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertEquals(AdsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private AdsActivity openApps() throws Exception {
        // startMain fills WifiLists.makerApps, which AdsActivity then lists.
        startMain(HANOI_LAT, HANOI_LNG);
        return Robolectric.buildActivity(AdsActivity.class).setup().get();
    }

    @Test
    public void theAppsScreenListsTheAppsAndReportsATap() throws Exception {
        AdsActivity ads = openApps();
        ListView list = ads.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        // populateItems makes the list create its child views, so getChildAt returns rows.
        shadowOf(list).populateItems();
        assertEquals("English Dictionary", ((TextView) list.getChildAt(0).findViewById(R.id.title_app)).getText());
        String icon = WifiLists.makerApps.get(0).getIconUrl();
        // Icons load in the background; the test waits until the memory cache holds a bitmap for
        // the first app's icon URL before checking the ImageView.
        waitFor(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(icon,
                ImageLoader.getInstance().getMemoryCache()).isEmpty());
        assertNotNull(((android.widget.ImageView) list.getChildAt(0).findViewById(R.id.icon_app)).getDrawable());

        // A tap opens that app's store page and sends one report whose query is exactly its
        // package.
        list.performItemClick(null, 0, 0);
        Intent store = shadowOf(ads).getNextStartedActivity();
        assertTrue(store.getDataString().endsWith("details?id=com.example.dictionary"));
        waitFor(() -> requestsWithQuery("package=com.example.dictionary") == 1);
    }

    @Test
    public void aSecondTapReportsTheSecondAppAlone() throws Exception {
        AdsActivity ads = openApps();
        ListView list = ads.findViewById(R.id.listView);
        list.performItemClick(null, 0, 0);
        // Two taps in a row must give one report per package, each counted once.
        list.performItemClick(null, 1, 1);
        waitFor(() -> requestsWithQuery("package=com.example.calendar") == 1
                && requestsWithQuery("package=com.example.dictionary") == 1);
    }

    @Test
    public void theInstallIsReportedOnceBeforeTheRating() throws Exception {
        startMain(HANOI_LAT, HANOI_LNG);
        // The install report goes out after the first start; waitFor gives it time to arrive.
        waitFor(() -> requestsWithQuery("package=" + PACKAGE) == 1);

        rateDialogShown();
        startMain(HANOI_LAT, HANOI_LNG);
        // After the rating is marked shown, a second start sends no further report. The 500 ms
        // pause gives any late report time to reach the server and be counted.
        Thread.sleep(500);
        assertEquals(1, requestsWithQuery("package=" + PACKAGE));
    }
}
