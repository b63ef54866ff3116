// Stand-in for Google Play services' availability check: services are always available here.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class g {
    public static final int SUCCESS = 0;

    /** isGooglePlayServicesAvailable */
    public static int a(Context context) {
        return SUCCESS;
    }

    /** isUserRecoverableError: no error of the stand-in can be mended by the user */
    public static boolean b(int resultCode) {
        return false;
    }

    /** getErrorDialog */
    public static Dialog a(int resultCode, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + resultCode)
                .create();
    }
}
