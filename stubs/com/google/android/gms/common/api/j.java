// Stand-in for Google Play services' GoogleApiClient.Builder.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing else is stored, so build() always succeeds, even with no API added.
 */
public class j {
    private final Context context;
    private final List<k> callbacks = new ArrayList<>();

    public j(Context context) {
        this.context = context;
    }

    /** addConnectionCallbacks */
    public j a(k callback) {
        callbacks.add(callback);
        return this;
    }

    /** addOnConnectionFailedListener: connecting never fails here */
    public j a(l listener) {
        // The listener is dropped, unlike Play services, which keeps and calls it.
        return this;
    }

    /** addApi */
    public j a(a api) {
        return this;
    }

    /** build */
    public i b() {
        return new i(context, callbacks);
    }
}
