/*
 * Opens Wifi_Details_Activity for a tapped row and passes only the row position under the extra
 * key "position". The intent is handed to the fragment's a(Intent).
 */
package vi.tntstudio.wifichua.wifimienphi;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HotspotClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment fragment;
    HotspotClickListener(HomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.g(), Wifi_Details_Activity.class);
        intent.putExtra("position", position);
        fragment.a(intent);
    }
}
