// Stand-in for Google Play services' GoogleApiClient: the first connect succeeds, and each
// registered callback is told so on the main thread; later connects do nothing.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class i {
    private final Context context;
    private final List<k> callbacks;
    private boolean connected;

    i(Context context, List<k> callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public Context getContext() {
        return context;
    }

    /** connect */
    public void a() {
        if (connected) {
            return;
        }
        connected = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (k callback : callbacks) {
                    callback.a_(null);
                }
            }
        });
    }
}
