// Stand-in for Google Play services' OnConnectionFailedListener.
package com.google.android.gms.common.api;

public interface l {
    /** onConnectionFailed */
    void a(com.google.android.gms.common.a result);
}
