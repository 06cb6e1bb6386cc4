// Stand-in for Google Mobile Ads: a banner ad slot. There is no ad service, so it stays empty and
// only logs what is asked of it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private static final String TAG = "Ads";

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only logs here; the real AdView sends the request and shows the ad it gets back.
     */
    public void loadAd(AdRequest request) {
        Log.i(TAG, "AdView: no ad service, the slot stays empty");
    }

    public void resume() {
        Log.d(TAG, "AdView resumed");
    }

    public void pause() {
        Log.d(TAG, "AdView paused");
    }

    public void destroy() {
        Log.d(TAG, "AdView destroyed");
    }
}
