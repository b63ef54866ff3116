// Stand-in for Google Mobile Ads' AdRequest.Builder.
package com.google.android.gms.ads;

public class d_2 {
    /** build */
    public b a() {
        return new b();
    }
}
