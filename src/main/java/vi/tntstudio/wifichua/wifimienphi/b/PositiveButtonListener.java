/*
 * A dialog click handler that ignores which dialog and button fired it. It starts a view intent on
 * the store details page for the package name that NetworkHelper returns for the held context.
 */
package vi.tntstudio.wifichua.wifimienphi.b;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

// Opens the app's own store page.
final class PositiveButtonListener implements DialogInterface.OnClickListener {
    final Context context;
    PositiveButtonListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                .parse("https://play.google.com/store/apps/details?id="
                        + NetworkHelper.getPackageName(context))));
    }
}
