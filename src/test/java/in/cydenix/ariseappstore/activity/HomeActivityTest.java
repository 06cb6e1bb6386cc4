/*
 * Drives the home screen under Robolectric: the five category sections, the drawer, the banner
 * pager, the menu, and the no-network and read-error paths. Every test points the database at a
 * JSON fixture through a system property before calling startHome. startHome builds the activity
 * and idles the main looper, so the data read and the closing of the progress dialog have both
 * run. Tests that need the gaps fixture or a missing file override the property first. The intents
 * the screen starts are read back from the activity's shadow, and onlyThisActivityHandles turns on
 * intent resolution so that the fallback paths can be reached.
 */
package in.cydenix.ariseappstore.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.cydenix.ariseappstore.R;
import in.cydenix.ariseappstore.fragment.BannerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void useTestData() {
        // Set before every test and cleared after it, so a test that overrides it does not leak
        // into the next one.
        System.setProperty("firebase.database.json", "src/test/resources/test-database.json");
    }

    @After
    public void clearTestData() {
        System.clearProperty("firebase.database.json");
    }

    private static HomeActivity startHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Without this idle the read's results would still be queued and the sections would be
        // empty.
        shadowOf(getMainLooper()).idle();
        return home;
    }

    /** Registers one activity for the intent; from then on, starting an intent nothing handles throws. */
    private static void onlyThisActivityHandles(Intent intent, String packageName, String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = name;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
        // The setting is held by the shared application, so it stays in force for the rest of the
        // test that calls this.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void showsFiveSectionsAndSeeAllOpensTheCategory() {
        HomeActivity home = startHome();
        // layoutMain is visible once the data has arrived, and the dialog opened for the read is
        // closed.
        assertEquals(View.VISIBLE, home.findViewById(R.id.layoutMain).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        int[] names = {R.id.categoryNameLayout1, R.id.categoryNameLayout2, R.id.categoryNameLayout3, R.id.categoryNameLayout4, R.id.categoryNameLayout5};
        int[] rows = {R.id.appListLayout1, R.id.appListLayout2, R.id.appListLayout3, R.id.appListLayout4, R.id.appListLayout5};
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            RecyclerView row = home.findViewById(rows[i]).findViewById(R.id.rvAppList);
            // getChildAt(0) is the first cell on screen in each row, which is that category's
            // first app.
            View cell = row.getChildAt(0);
            shown.add(text(home.findViewById(names[i]), R.id.tvCategoryName) + ": " + text(cell, R.id.tvAppName) + " " + text(cell, R.id.tvRatingValue));
        }
        // Each section pairs a category name with its first app; whole ratings show without a
        // decimal, 4 rather than 4.0.
        assertEquals(Arrays.asList("Games: Chess Pro 4", "Tools: Notes 3.8", "Music: Drums 4.5", "Photo: Lens 5", "Books: Pages 4.1"), shown);

        // See all on the third section opens the app list with appList 2, that category's index,
        // and its name as catName.
        home.findViewById(R.id.categoryNameLayout3).findViewById(R.id.tvSeeAll).performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(AppListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("appList", -1));
        assertEquals("Music", list.getStringExtra("catName"));
    }

    @Test
    public void drawerRowOpensItsCategoryUnderTheHeader() {
        HomeActivity home = startHome();
        RecyclerView drawer = home.findViewById(R.id.rvDrawer);
        // There are 7 rows: the header at position 0 and one row per category after it, so drawer
        // position 3 is category index 2.
        assertEquals(7, drawer.getAdapter().getItemCount());
        assertEquals("Categories", text(drawer.findViewHolderForAdapterPosition(0).itemView, R.id.tvHeader));

        View row = drawer.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Music", text(row, R.id.tvRowItem));
        row.findViewById(R.id.llRoot).performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(AppListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("appList", -1));
        assertEquals("Music", list.getStringExtra("catName"));
    }

    @Test
    public void bannersGiveOnePageEachThatOpensItsUrl() {
        HomeActivity home = startHome();
        android.support.v4.view.ViewPager pager = home.findViewById(R.id.bannerViewPager);
        // The pager has one page per banner in the fixture, here 2.
        assertEquals(2, pager.getAdapter().getCount());

        List<String> opened = new ArrayList<>();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // Only fragments whose views exist can be clicked; the assertion below shows that both
            // banners have their views here.
            if (fragment instanceof BannerFragment && fragment.getView() != null) {
                fragment.getView().performClick();
                // Each banner tap starts an intent whose data is that banner's URL.
                opened.add(shadowOf(home).getNextStartedActivity().getDataString());
            }
        }
        assertEquals(Arrays.asList("https://example.com/banner/one", "https://example.com/banner/two"), opened);

        // With no app for the link, the tap falls back to the system chooser.
        onlyThisActivityHandles(new Intent(Intent.ACTION_CHOOSER), "android", "Chooser");
        // The pager's first child is the first banner page. Its view intent now has no handler, so
        // the app starts the chooser that wraps it.
        pager.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        assertEquals("https://example.com/banner/one", ((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    @Test
    public void unnamedEntryAndMissingBannersKeepSectionsInStep() {
        System.setProperty("firebase.database.json", "src/test/resources/test-database-gaps.json");
        HomeActivity home = startHome();
        ViewGroup section = home.findViewById(R.id.categoryNameLayout1);
        RecyclerView row = home.findViewById(R.id.appListLayout1).findViewById(R.id.rvAppList);
        assertEquals("Games: Chess Pro", text(section, R.id.tvCategoryName) + ": " + text(row.getChildAt(0), R.id.tvAppName));
        section.findViewById(R.id.tvSeeAll).performClick();
        // The extra is 1 even though this is the first section shown. The index follows the
        // entry's place in the data, so skipping the unnamed entry does not shift it.
        assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("appList", -1));

        // The built-in banner stays and the dialog closes.
        assertEquals(1, ((android.support.v4.view.ViewPager) home.findViewById(R.id.bannerViewPager)).getAdapter().getCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void menuSharesTheAppAndRatesItInTheStoreOrOnTheWeb() {
        HomeActivity home = startHome();
        shadowOf(home).clickMenuItem(R.id.shareApp);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // Share goes through the system chooser; the wrapped ACTION_SEND intent carries the app's
        // store link as plain text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.ariseappstore&hl=en", share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(home).clickMenuItem(R.id.rateApp);
        // Rate opens the market URI for this app's package while nothing restricts which
        // activities can handle it.
        assertEquals("market://details?id=in.cydenix.ariseappstore", shadowOf(home).getNextStartedActivity().getDataString());

        // With no market app, only the web page can be opened.
        String web = "https://play.google.com/store/apps/details?id=in.cydenix.ariseappstore";
        onlyThisActivityHandles(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), "com.example.browser", "Browser");
        shadowOf(home).clickMenuItem(R.id.rateApp);
        // Only the web URL has a handler now, so the market intent throws and the web fallback is
        // what gets started.
        assertEquals(web, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutNetworkShowsTheToastAndKeepsContentHidden() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check report offline before the screen
        // starts.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        HomeActivity home = startHome();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.findViewById(R.id.layoutMain).getVisibility());
        // No dialog was ever created, because the network check comes before the read and its
        // progress dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void readErrorClosesTheDialog() {
        // A path to a file that does not exist makes the read fail.
        System.setProperty("firebase.database.json", "src/test/resources/missing.json");
        HomeActivity home = startHome();
        // The dialog closes on failure as well, and the content stays hidden.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, home.findViewById(R.id.layoutMain).getVisibility());
    }
}
