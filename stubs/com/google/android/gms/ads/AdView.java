// Stand-in for Google Mobile Ads' AdView: a view that loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** loadAd: ads are not served here */
    public void a(b request) {
    }
}
