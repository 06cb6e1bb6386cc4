/*
 * Drives the category list screen for the Games category of the main fixture: the grid it fills,
 * the search box in its toolbar, and the install and share icons on each cell. startGamesList
 * builds the activity and idles the main looper so the data read has landed before every test.
 * cellText reads a text from a cell that is laid out, and search types into the toolbar's
 * SearchView and then waits for the filtered grid.
 */
package in.cydenix.ariseappstore.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import in.cydenix.ariseappstore.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppListActivityTest {

    private AppListActivity list;
    private RecyclerView grid;

    @Before
    public void startGamesList() {
        System.setProperty("firebase.database.json", "src/test/resources/test-database.json");
        Intent intent = new Intent().putExtra("appList", 0).putExtra("catName", "Games");
        list = Robolectric.buildActivity(AppListActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        // On this screen, rvCategories holds the grid of apps.
        grid = list.findViewById(R.id.rvCategories);
    }

    @After
    public void clearTestData() {
        System.clearProperty("firebase.database.json");
    }

    private String cellText(int position, int id) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so only
        // cells on screen can be read.
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Types the query and waits for the filter, which works on a thread of its own. */
    private void search(String query, boolean submit) throws InterruptedException {
        Toolbar toolbar = list.findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.search));
        int before = grid.getAdapter().getItemCount();
        searchView.setQuery(query, submit);
        // Polls up to 200 rounds of 10 ms, about 2 s, idling the main looper each round so the
        // filter's result is delivered. It stops once the item count changes or an activity has
        // been started; a query that leaves the count unchanged waits the full time.
        for (int i = 0; i < 200 && grid.getAdapter().getItemCount() == before && shadowOf(list).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void showsTheCategoryGridUnderItsTitleAndBackFinishes() {
        Toolbar toolbar = list.findViewById(R.id.toolbar);
        assertEquals("Games", ((TextView) toolbar.findViewById(R.id.tvTbTitle)).getText().toString());
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Chess Pro", cellText(0, R.id.tvAppName));
        // A rating of 4.0 shows as 4 while 3.8 stays 3.8, so whole ratings lose their decimal.
        assertEquals("4", cellText(0, R.id.tvRatingValue));
        assertEquals("3.8", cellText(1, R.id.tvRatingValue));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The toolbar's navigation button is its ImageButton child, and clicking it must finish
        // the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(list.isFinishing());
    }

    @Test
    public void searchFiltersByTitleAndOpensTheStoreOnNoMatch() throws InterruptedException {
        // Matching ignores case: CHESS keeps both chess titles, Chess Pro and Mini Chess, out of
        // 3.
        search("CHESS", false);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Idles once more so the filtered cells are bound before they are read.
        shadowOf(getMainLooper()).idle();
        assertEquals("Mini Chess", cellText(1, R.id.tvAppName));
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlRoot).performClick();
        // Tapping a cell opens the store page of that app's package.
        assertEquals("market://details?id=com.example.minichess", shadowOf(list).getNextStartedActivity().getDataString());

        // An empty query restores all 3 apps; lite is then submitted instead of typed, and it
        // keeps 1.
        search("", false);
        assertEquals(3, grid.getAdapter().getItemCount());

        search("lite", true);
        assertEquals(1, grid.getAdapter().getItemCount());

        // With no match the grid is empty, and the store page of this app's own package is opened.
        search("zzz", false);
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals("market://details?id=in.cydenix.ariseappstore", shadowOf(list).getNextStartedActivity().getDataString());
    }

    @Test
    public void cellIconsInstallAndShareTheApp() {
        View cell = grid.findViewHolderForAdapterPosition(1).itemView;
        cell.findViewById(R.id.ivInstall).performClick();
        // Install opens the store for the cell's package. Share starts a chooser whose wrapped
        // ACTION_SEND intent carries the same store link as its text.
        assertEquals("market://details?id=com.example.notes", shadowOf(list).getNextStartedActivity().getDataString());

        cell.findViewById(R.id.ivShare).performClick();
        Intent share = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("market://details?id=com.example.notes", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
