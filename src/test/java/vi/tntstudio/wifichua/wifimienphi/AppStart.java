/*
 * A runnable test that launches the main screen at the Hanoi position against the test server. It
 * prints the action bar title, each drawer item's name and, for each hotspot row, its name,
 * address, password and distance.
 */
package vi.tntstudio.wifichua.wifimienphi;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

/** The start command: the app on its host, printing what its main screen shows. */
public class AppStart extends AppHost {
    @Test
    public void start() throws Exception {
        MainActivity activity = startMain(HANOI_LAT, HANOI_LNG);
        System.out.println("== " + activity.getActionBar().getTitle());
        ListView drawer = activity.findViewById(R.id.list_slidermenu);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            System.out.println("[drawer] " + ((DrawerMenuItem) drawer.getAdapter().getItem(i)).getName());
        }
        ListView list = hotspotList(activity);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built straight from the adapter with no view to reuse, so this works
            // without the ListView having laid out any children.
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("* " + text(row, R.id.name) + " | " + text(row, R.id.address)
                    + " | " + text(row, R.id.pass) + " | " + text(row, R.id.distance));
        }
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
