/*
 * Looks up the hotspot for a tapped marker in the map activity's markerMap and fills the name,
 * password, distance and address views. It then copies the shown password to the clipboard and
 * repeats it in a toast after the copy message.
 */
package vi.tntstudio.wifichua.wifimienphi;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import vi.tntstudio.wifichua.wifimienphi.a.Hotspot;

class MarkerClickListener implements com.google.android.gms.maps.h {
    final MultiMaker activity;
    MarkerClickListener( MultiMaker activity)
    {
        this.activity=activity;
    }

    @Override
    public boolean a(com.google.android.gms.maps.model.d marker) {
        // A marker absent from markerMap yields null, and the next line then throws
        // NullPointerException.
        Hotspot hotspot = activity.markerMap.get(marker);
        activity.nameView.setText(hotspot.getName());
        activity.passView.setText(hotspot.getPassword());
        // The distance is a double, so 235.0 is shown as 235.0m.
        activity.distanceView.setText(hotspot.getDistance() + "m");
        activity.addressView.setText(hotspot.getAddress());
        marker.a();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(activity.passView.getText().toString());
        Toast.makeText(activity, activity.getResources().getString(R.string.copy) + "\n" + activity.passView.getText().toString(),
                Toast.LENGTH_SHORT).show();
        return true;
    }
}
