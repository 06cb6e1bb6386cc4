/*
 * Checks under Robolectric that AutoScrollViewPager installs a CustomDurationScroller and, once
 * started, moves to the next page on a five-second tick, wrapping from the last page back to the
 * first. Time runs only when the main looper is advanced with idleFor, so each tick lands at an
 * exact simulated moment. The same pager is then attached to an Activity, detached and reattached,
 * to check that ticks pause while it is off screen.
 */
package in.cydenix.ariseappstore.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoScrollViewPagerTest {

    @Test
    public void advancesEveryFiveSecondsAndWrapsToTheFirstPage() throws Exception {
        AutoScrollViewPager pager = new AutoScrollViewPager(RuntimeEnvironment.getApplication());
        // mScroller is a private ViewPager field, so reflection is the only way to see which
        // scroller the pager installed; if the field is renamed, getDeclaredField throws
        // NoSuchFieldException.
        Field scroller = ViewPager.class.getDeclaredField("mScroller");
        scroller.setAccessible(true);
        assertTrue(scroller.get(pager) instanceof CustomDurationScroller);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Three pages, so the ticks go 0, 1, 2 and then back to 0.
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.startAutoScroll();
        // 4999 ms is just short of the first 5000 ms tick, so the page is still 0; the next 1 ms
        // fires that tick.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertEquals(0, pager.getCurrentItem());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, pager.getCurrentItem());
        // Ten seconds are two more ticks: 1 to 2, then 2 wraps to 0.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, pager.getCurrentItem());

        // Ticks stop while the pager is off the screen and start again when it is back.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(pager);
        ((ViewGroup) pager.getParent()).removeView(pager);
        // A full tick period passes while the pager is detached, yet the page stays at 0.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, pager.getCurrentItem());
        activity.setContentView(pager);
        // After reattaching, one period gives exactly one tick, from 0 to 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, pager.getCurrentItem());
    }
}
