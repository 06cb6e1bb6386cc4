package in.cydenix.ariseappstore.activity;

import android.support.v4.app.Fragment;
import android.support.v4.e.ad;
import android.util.Log;

import com.google.firebase.database.a;
import com.google.firebase.database.b;
import com.google.firebase.database.h;

import in.cydenix.ariseappstore.R;
import in.cydenix.ariseappstore.fragment.BannerFragment;
import in.cydenix.ariseappstore.model.BannerDetailModel;
import in.cydenix.ariseappstore.utils.AutoScrollViewPager;
import in.cydenix.ariseappstore.utils.CirclePageIndicator;
import in.cydenix.ariseappstore.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Banner listener. activity must be assigned before a callback arrives, because every step reads
 * views and the dialog through it.
 */
class HomeActivity$1 implements h {
    HomeActivity activity;

    @Override
    public void a(a dataSnapshot) {
        List<HashMap<String, Object>> banners = (List<HashMap<String, Object>>) dataSnapshot.a();
        for (int i = 0; i < banners.size(); i++) {
            // bannerUrl and package_name are only logged here. Each must be a String, or the cast
            // throws before the try block.
            Log.e("banner url", (String) banners.get(i).get("bannerUrl"));
            Log.e("banner package name", (String) banners.get(i).get("package_name"));

            // Each pass replaces the pager's adapter with a new one holding a single empty banner.
            // After the loop, the pager reflects only the last entry.
            final AutoScrollViewPager viewPager = (AutoScrollViewPager) activity.findViewById(R.id.bannerViewPager);
            final ArrayList<BannerDetailModel> bannerDetailModels = new ArrayList<>();
            BannerDetailModel checkVersion = new BannerDetailModel();

            bannerDetailModels.add(checkVersion);

            final CirclePageIndicator indicator = (CirclePageIndicator) activity.findViewById(R.id.indicator);
            try {
                ArrayList<Fragment> fragments = new ArrayList<Fragment>();
                for (int j = 0; j < bannerDetailModels.size(); j++) {
                    fragments.add(Fragment.a(activity.context, BannerFragment.class.getName()));
                }
                viewPager.setAdapter(activity.new MyAdapter(activity.b_(), fragments, bannerDetailModels));
                viewPager.startAutoScroll();
                indicator.setViewPager(viewPager);
                indicator.setOnPageChangeListener(new ad.e() {
                    @Override
                    public void a(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void a(int position) {

                    }

                    @Override
                    public void b(int state) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Utils.dismissProgressDialog(activity.progressDialog);
            }
        }
        // Runs after the loop as well as in the catch, so the dialog also closes on an empty list
        // and after a failed pass.
        Utils.dismissProgressDialog(activity.progressDialog);
    }

    @Override
    public void a(b databaseError) {
        Utils.dismissProgressDialog(activity.progressDialog);
        Log.e("firebase error", "Failed to read value.", databaseError.b());
    }
}
