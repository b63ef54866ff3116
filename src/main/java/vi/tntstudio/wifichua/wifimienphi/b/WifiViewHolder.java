/*
 * Caches a row's four text views so recycled rows skip findViewById lookups.
 */
package vi.tntstudio.wifichua.wifimienphi.b;

import android.widget.TextView;

class WifiViewHolder {
    TextView nameView;
    TextView addressView;
    TextView passView;
    TextView distanceView;

    final WifiAdapter adapter;

    WifiViewHolder(WifiAdapter adapter) {
        this.adapter = adapter;
    }
}
