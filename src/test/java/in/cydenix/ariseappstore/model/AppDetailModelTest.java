/*
 * Fills every field of AppDetailModel, writes it to a Parcel and reads it back through CREATOR.
 * The test checks that all thirteen values come back unchanged, which only holds if the read order
 * matches the write order.
 */
package in.cydenix.ariseappstore.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDetailModelTest {

    @Test
    public void survivesAParcelRoundTrip() {
        AppDetailModel model = new AppDetailModel();
        model.appIconUrl = "icon";
        model.appTitle = "title";
        model.companyName = "company";
        model.packageName = "package";
        model.ratingValue = 4.5;
        model.downloadRange = "downloads";
        model.descriptions = "description";
        model.shortDescriptions = "short";
        model.versionName = "version";
        model.updateDate = "updated";
        model.downloadSize = "size";
        model.developerName = "developer";
        model.screenList = new ArrayList<>(Arrays.asList("shot1", "shot2"));

        // obtain and recycle come in pairs, so the pooled parcel is handed back after use.
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Rewinds to the start: the write leaves the position at the end, so without this the read
        // would begin past the written data.
        parcel.setDataPosition(0);
        AppDetailModel read = AppDetailModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // Comparing two lists in one assert shows every field side by side on failure. The 4.5 is
        // boxed to a Double and matched by equals, and screenList is compared by content.
        assertEquals(Arrays.asList("icon", "title", "company", "package", 4.5, "downloads", "description", "short", "version", "updated", "size", "developer", model.screenList),
                Arrays.asList(read.appIconUrl, read.appTitle, read.companyName, read.packageName, read.ratingValue, read.downloadRange, read.descriptions,
                        read.shortDescriptions, read.versionName, read.updateDate, read.downloadSize, read.developerName, read.screenList));
    }
}
