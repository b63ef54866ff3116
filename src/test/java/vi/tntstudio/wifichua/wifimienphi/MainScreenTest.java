/*
 * Checks the main screen's navigation. The toolbar's toggle button opens the drawer, and its three
 * items swap the content fragment, send a share chooser or open the store's developer page, each
 * item closing the drawer. The home menu item opens the drawer, and the settings action starts
 * MultiMaker.
 */
package vi.tntstudio.wifichua.wifimienphi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toolbar;

import org.junit.Test;

public class MainScreenTest extends AppHost {
    @Test
    public void theToggleOpensTheDrawerAndEachItemDoesItsJob() throws Exception {
        MainActivity activity = startMain(HANOI_LAT, HANOI_LNG);
        ListView drawer = activity.findViewById(R.id.list_slidermenu);
        // The toggle is the toolbar's first ImageButton child.
        ImageButton toggle = childOf(activity.findViewById(R.id.toolbar), ImageButton.class);
        // The drawer starts hidden.
        assertEquals(View.GONE, drawer.getVisibility());

        toggle.performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        Fragment home = activity.currentFragment;
        // Item 0 must put a new fragment in R.id.container and record it in currentFragment.
        // Idling lets the committed transaction run before the checks.
        drawer.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(home, activity.currentFragment);
        assertSame(activity.currentFragment, activity.getFragmentManager().findFragmentById(R.id.container));
        assertEquals(View.GONE, drawer.getVisibility());

        toggle.performClick();
        // Item 1 closes the drawer and starts a chooser wrapping an ACTION_SEND whose text ends
        // with this app's store details query.
        drawer.performItemClick(null, 1, 1);
        assertEquals(View.GONE, drawer.getVisibility());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=vi.tntstudio.wifichua.wifimienphi"));

        toggle.performClick();
        // Item 2 starts a view intent on a developer page of the store.
        drawer.performItemClick(null, 2, 2);
        assertEquals(View.GONE, drawer.getVisibility());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("/store/apps/developer?id="));
    }

    @Test
    public void theMenuItemOpensTheMapWhileTheHomeItemOpensTheDrawer() throws Exception {
        MainActivity activity = startMain(HANOI_LAT, HANOI_LNG);
        ListView drawer = activity.findViewById(R.id.list_slidermenu);

        // The home item is handled (the call returns true) by opening the drawer, and no activity
        // is started.
        assertTrue(activity.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home)));
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The looper is idled before the settings item is looked up in the toolbar's menu.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_settings));
        assertEquals(MultiMaker.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
