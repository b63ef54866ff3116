/*
 * Holds a row's title and icon views for AdsAdapter so recycled rows need no findViewById; the
 * adapter reference is only stored.
 */
package vi.tntstudio.wifichua.wifimienphi;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    final  AdsAdapter adapter;
    TextView title;
    ImageView icon;
    ViewHolder(AdsAdapter adapter)
    {
        this.adapter = adapter;
    }
}
