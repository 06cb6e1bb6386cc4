/*
 * Opens the detail screen with intent extras that pick a category and an app, lets the main looper
 * deliver the data read, and compares the shown texts with the fixture. The system property
 * selects the JSON fixture the tests expect the database read to return. Each test sets it before
 * building the activity, and the After method clears it so no later test inherits it.
 */
package in.cydenix.ariseappstore.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import in.cydenix.ariseappstore.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppDetailActivityTest {

    @After
    public void clearTestData() {
        System.clearProperty("firebase.database.json");
    }

    @Test
    public void showsTheFieldsOfTheThirdApp() {
        System.setProperty("firebase.database.json", "src/test/resources/test-database.json");
        // appList 0 and appId 2 pick the first category and the third app in it; the category name
        // travels along as catName.
        Intent intent = new Intent().putExtra("appList", 0).putExtra("appId", 2).putExtra("catName", "Games");
        AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();

        List<String> shown = new ArrayList<>();
        for (int id : new int[] {R.id.tvAppTitle, R.id.tvCompanyName, R.id.tvRating, R.id.tvDownloadCount, R.id.tvDescriptions,
                R.id.tvVersionValue, R.id.tvUpdateDate, R.id.tvDownloadSize, R.id.tvOfferedAuthor}) {
            shown.add(((TextView) detail.findViewById(id)).getText().toString());
        }
        // The rating shows as 5.0, the way a double prints; the other fields are compared as exact
        // strings, in the order of the id array above.
        assertEquals(Arrays.asList("Mini Chess", "Rook Games", "5.0", "10,000+", "Chess on a small board.",
                "1.2.3", "May 1, 2024", "12 MB", "Rook Games"), shown);
        // The progress dialog shown for the read must be closed once the read ends.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void missingRatingShowsZeroAndClosesTheDialog() {
        System.setProperty("firebase.database.json", "src/test/resources/test-database-gaps.json");
        // No catName is passed here, and the gaps fixture holds an app with no rating.
        AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class, new Intent().putExtra("appList", 0).putExtra("appId", 0)).setup().get();
        shadowOf(getMainLooper()).idle();

        assertEquals("Unrated", ((TextView) detail.findViewById(R.id.tvAppTitle)).getText().toString());
        // A missing rating shows as 0.0 instead of failing, and the dialog still closes.
        assertEquals("0.0", ((TextView) detail.findViewById(R.id.tvRating)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
