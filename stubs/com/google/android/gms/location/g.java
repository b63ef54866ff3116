// Stand-in for Google Play services' LocationServices: the fused location API and its reader.
package com.google.android.gms.location;

public class g {
    /** API */
    public static final com.google.android.gms.common.api.a a = new com.google.android.gms.common.api.a();

    /** FusedLocationApi */
    public static final c b = new c();
}
