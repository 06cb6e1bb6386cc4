// Stand-in for Google Mobile Ads: a native ad slot. There is no ad service, so it stays empty and
// only logs what is asked of it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class NativeExpressAdView extends View {

    private static final String TAG = "Ads";

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only logs here; the real view loads and renders an ad.
     */
    public void loadAd(AdRequest request) {
        Log.i(TAG, "NativeExpressAdView: no ad service, the slot stays empty");
    }
}
