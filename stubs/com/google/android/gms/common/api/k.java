// Stand-in for Google Play services' ConnectionCallbacks.
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface k {
    /** onConnected */
    void a_(Bundle connectionHint);

    /** onConnectionSuspended */
    void a(int cause);
}
