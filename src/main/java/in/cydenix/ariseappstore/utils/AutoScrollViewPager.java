/*
 * ViewPager that moves forward one page on each timed handler tick, wraps from the last page back
 * to the first, and sizes its height to its tallest attached page. startAutoScroll turns on the
 * cycling flag and queues the first tick; each tick schedules the next one. Detaching cancels
 * pending ticks, and reattaching queues them again while cycling is on. A press pauses cycling and
 * lifting the finger resumes it with a full interval. At construction the pager's internal
 * scroller is replaced through reflection.
 */
package in.cydenix.ariseappstore.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

public class AutoScrollViewPager extends ViewPager {

    public static final int SLIDE_BORDER_MODE_TO_PARENT = 2;
    private Handler handler;
    private long interval = 5000;
    private boolean smoothScroll = true;
    private boolean cycling = false;
    /**
     * Set when a press stops cycling; a lift or cancel restarts cycling only once this is true.
     */
    private boolean pausedByTouch = false;

    public AutoScrollViewPager(Context context) {
        super(context);
        initialize();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    /**
     * Reads the private mScroller and static sInterpolator fields of ViewPager by name; if either
     * is missing or inaccessible, the exception is printed and the default scroller stays in
     * place.
     */
    private void initialize() {
        handler = new MyHandler();

        // Swap the pager's scroller for one with a custom duration
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);

            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);

            CustomDurationScroller scroller = new CustomDurationScroller(getContext(),
                    (Interpolator) interpolator.get(null));
            mScroller.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startAutoScroll() {
        cycling = true;
        // The first tick uses a fixed 5000 ms rather than interval, though both are 5000 here.
        scheduleNext(5000);
    }

    private void scheduleNext(long delay) {
        // Clearing any pending tick first keeps at most one queued, so repeated calls reset the
        // delay instead of stacking ticks.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, delay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) {
            scheduleNext(interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ticks stop with the view, so a closed screen is not kept alive by the handler.
        handler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > maxHeight) maxHeight = h;
        }

        // The pager takes the tallest page's height exactly, e.g. pages of 120 and 200 px give 200
        // px; with no attached pages it becomes 0 high.
        int heightMeasureSpecCustom = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpecCustom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, with a tick due at 5 s, a press at 3 s and a release at 4 s move the next
        // tick to 9 s.
        if (event.getAction() == MotionEvent.ACTION_DOWN && cycling) {
            pausedByTouch = true;
            cycling = false;
            handler.removeMessages(0);
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && pausedByTouch) {
            cycling = true;
            scheduleNext(interval);
        }
        // Asking the parent not to intercept stops scrolling ancestors from taking over the
        // gesture partway through a swipe.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }

    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    PagerAdapter adapter = getAdapter();
                    int currentItem = getCurrentItem();
                    int totalCount;
                    // The pager advances only when the adapter is non-null and getCount() exceeds 1.
                    // Rescheduling still happens, so pages added later start moving.
                    if (adapter != null && (totalCount = adapter.getCount()) > 1) {
                        // With 3 pages, page 2 gives nextItem 3, which equals the count, so the
                        // pager jumps to page 0 without animation; page 0 moves smoothly to page
                        // 1.
                        int nextItem = (currentItem + 1);
                        if (nextItem < 0) {
                            setCurrentItem(totalCount - 1, smoothScroll);
                        } else if (nextItem == totalCount) {
                            setCurrentItem(0, false);
                        } else {
                            setCurrentItem(nextItem, true);
                        }
                    }
                    scheduleNext(interval);
                    break;
                default:
                    break;
            }
        }
    }
}
