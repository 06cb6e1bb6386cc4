/*
 * Replaces the duration argument of the five-argument startScroll with a fixed 1000 ms. It keeps
 * the start point, the distance and the interpolator given at construction.
 */
package in.cydenix.ariseappstore.utils;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller whose every scroll takes SCROLL_DURATION ms, whatever duration the pager asks for.
 */
public class CustomDurationScroller extends Scroller {

    private static final int SCROLL_DURATION = 1000;

    public CustomDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
    }
}
