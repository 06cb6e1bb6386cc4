package in.cydenix.ariseappstore.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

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
class HomeActivity$1 implements ValueEventListener {
    HomeActivity activity;

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        List<HashMap<String, Object>> banners = (List<HashMap<String, Object>>) dataSnapshot.getValue();
        // A missing banners node reads as null and keeps the built-in banner.
        if (banners == null) {
            Utils.dismissProgressDialog(activity.progressDialog);
            return;
        }
        final ArrayList<BannerDetailModel> bannerDetailModels = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            // bannerUrl and package_name must each be a String, or the cast throws before the try
            // block.
            Log.e("banner url", (String) banners.get(i).get("bannerUrl"));
            Log.e("banner package name", (String) banners.get(i).get("package_name"));

            // One banner per entry; its tap opens the entry's bannerUrl.
            BannerDetailModel checkVersion = new BannerDetailModel();
            checkVersion.appUrl = (String) banners.get(i).get("bannerUrl");
            bannerDetailModels.add(checkVersion);
        }
        // The pager is set once, with one page per banner.
        final AutoScrollViewPager viewPager = (AutoScrollViewPager) activity.findViewById(R.id.bannerViewPager);
        final CirclePageIndicator indicator = (CirclePageIndicator) activity.findViewById(R.id.indicator);
        try {
            ArrayList<Fragment> fragments = new ArrayList<Fragment>();
            for (int j = 0; j < bannerDetailModels.size(); j++) {
                fragments.add(Fragment.instantiate(activity.context, BannerFragment.class.getName()));
            }
            viewPager.setAdapter(activity.new MyAdapter(activity.getSupportFragmentManager(), fragments, bannerDetailModels));
            viewPager.startAutoScroll();
            indicator.setViewPager(viewPager);
            indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Utils.dismissProgressDialog(activity.progressDialog);
        }
        // Runs after the pager is set as well as in the catch, so the dialog also closes after a
        // failed pass.
        Utils.dismissProgressDialog(activity.progressDialog);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        Utils.dismissProgressDialog(activity.progressDialog);
        Log.e("firebase error", "Failed to read value.", databaseError.toException());
    }
}
