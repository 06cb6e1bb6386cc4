/*
 * Builds the store's home screen from Firebase Realtime Database data: a banner pager, five
 * category sections each with a horizontal app list and a "See all" link, and five native ads.
 * onCreate shows a progress dialog and a single built-in banner, then registers three value
 * listeners. The navigationCategory listener fills categoryNames for the menu, the homeData
 * listener turns each entry into a HomeDataModel and binds the sections, and the banners listener
 * replaces the pager's pages. Only the homeData delivery makes mainLayout visible, and the dialog
 * is closed by the homeData and banners listeners on success or cancellation. With no network,
 * only a toast is shown and nothing is loaded or registered.
 */
package in.cydenix.ariseappstore.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import in.cydenix.ariseappstore.R;
import in.cydenix.ariseappstore.adapter.AppListAdapter;
import in.cydenix.ariseappstore.fragment.BannerFragment;
import in.cydenix.ariseappstore.model.BannerDetailModel;
import in.cydenix.ariseappstore.model.CategoriesDetailModel;
import in.cydenix.ariseappstore.model.HomeDataModel;
import in.cydenix.ariseappstore.utils.AutoScrollViewPager;
import in.cydenix.ariseappstore.utils.CirclePageIndicator;
import in.cydenix.ariseappstore.utils.SpacesItemDecoration;
import in.cydenix.ariseappstore.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeActivity extends BaseActivity {

    private static String className = HomeActivity.class.getName();
    private FirebaseDatabase firebaseDatabase;
    private DatabaseReference homeDataReference;

    ArrayList<String> categoryNames;

    ViewGroup mainLayout;
    Dialog progressDialog;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The findViewById calls that follow need the content view to be set by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        mainLayout = (ViewGroup) findViewById(R.id.layoutMain);
        // The layout stays hidden until the first homeData delivery has bound every section;
        // offline it never becomes visible.
        mainLayout.setVisibility(View.GONE);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("ScreenName", "HomeActivity");
        mFirebaseAnalytics.logEvent("screen_event", bundle);

        if (Utils.isNetworkAvailable(context)) {
            // This dialog is closed in the homeData and banners listeners, on both success and
            // cancellation.
            progressDialog = Utils.showProgressDialog(context);
            // The built-in banner is shown at once, so the pager has a page before the banners
            // node arrives.
            setupBannerSlider();

            final ArrayList<HomeDataModel> homeDataList = new ArrayList<>();
            firebaseDatabase = FirebaseDatabase.getInstance();
            homeDataReference = firebaseDatabase.getReference().child("homeData");
            final ArrayList<String> categoryNameList = new ArrayList<>();
            final ArrayList<Integer> categoryNumberList = new ArrayList<>();

            DatabaseReference categoryReference = firebaseDatabase.getReference().child("navigationCategory");

            // categoryNames is filled asynchronously by the listener below and read when homeData
            // arrives, so its contents depend on which delivery comes first.
            categoryNames = new ArrayList<>();
            categoryReference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // A missing navigationCategory node reads as null, and the size call below
                    // then throws.
                    List<String> categoryList = (List<String>) dataSnapshot.getValue();

                    categoryNames.clear();
                    // An empty string is always placed at index 0, so the database categories
                    // start at index 1 of the menu list.
                    categoryNames.add("");
                    for (int i = 0; i < categoryList.size(); i++) {
                        categoryNames.add(categoryList.get(i));
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    Log.e("firebase error", "Failed to read category value.", databaseError.toException());
                }
            });

            homeDataReference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // A stored array comes back as a List of maps, one map per entry; a missing
                    // homeData node reads as null and the loop below throws.
                    List<HashMap<String, Object>> categoryHomeData = (List<HashMap<String, Object>>) dataSnapshot.getValue();
                    // Each delivery is the whole node, so the lists are rebuilt from it.
                    homeDataList.clear();
                    categoryNameList.clear();
                    categoryNumberList.clear();
                    for (int i = 0; i < categoryHomeData.size(); i++) {
                        if (categoryHomeData.get(i).get("category_name") != null) {
                            Log.e("category type:", (String) categoryHomeData.get(i).get("category_name"));
                            categoryNameList.add((String) categoryHomeData.get(i).get("category_name"));
                            // The entry's own index is recorded, so position k in categoryNameList
                            // and in categoryNumberList describes the same named entry. For
                            // example, if entry 0 has no category_name but entries 1 to 5 do, the
                            // lists become names 1 to 5 and [1, 2, 3, 4, 5].
                            categoryNumberList.add(i);
                        }
                        ArrayList<CategoriesDetailModel> categoriesDetailModelArrayList = new ArrayList<>();
                        HomeDataModel model = new HomeDataModel();
                        // Every entry, named or not, must have an app_list array; a missing one is
                        // null and appArrayList.size() throws.
                        List<HashMap<String, Object>> appArrayList = (List<HashMap<String, Object>>) categoryHomeData.get(i).get("app_list");
                        for (int j = 0; j < appArrayList.size(); j++) {
                            CategoriesDetailModel categoriesDetailModel = new CategoriesDetailModel();
                            if (appArrayList.get(j).get("icon") != null) {
                                categoriesDetailModel.icon = (String) appArrayList.get(j).get("icon");
                            }
                            if (appArrayList.get(j).get("package_name") != null) {
                                categoriesDetailModel.package_name = (String) appArrayList.get(j).get("package_name");
                            }
                            if (appArrayList.get(j).get("title") != null) {
                                categoriesDetailModel.title = (String) appArrayList.get(j).get("title");
                            }
                            if (appArrayList.get(j).get("rating") != null) {
                                // Whole and decimal ratings are both read as numbers. Any other type
                                // fails the cast; the catch leaves rating at its default, and the app
                                // is still added.
                                try {
                                    categoriesDetailModel.rating = ((Number) appArrayList.get(j).get("rating")).doubleValue();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            categoriesDetailModelArrayList.add(categoriesDetailModel);
                        }
                        // Every model gets the same two list objects, so
                        // homeDataList.get(n).categoryName holds the same list for any n,
                        // including entries added later in this loop.
                        model.categoryName = categoryNameList;
                        model.categoryNumber = categoryNumberList;
                        model.mCategoriesDetailModelList = categoriesDetailModelArrayList;
                        homeDataList.add(model);
                    }

                    // The five section slots are fixed in the layout, and each header layout is
                    // expected to contain a tvCategoryName and a tvSeeAll view.
                    final ViewGroup categoryLayout1 = (ViewGroup) findViewById(R.id.categoryNameLayout1);
                    final ViewGroup appListLayout1 = (ViewGroup) findViewById(R.id.appListLayout1);

                    final ViewGroup categoryLayout2 = (ViewGroup) findViewById(R.id.categoryNameLayout2);
                    final ViewGroup appListLayout2 = (ViewGroup) findViewById(R.id.appListLayout2);

                    final ViewGroup categoryLayout3 = (ViewGroup) findViewById(R.id.categoryNameLayout3);
                    final ViewGroup appListLayout3 = (ViewGroup) findViewById(R.id.appListLayout3);

                    final ViewGroup categoryLayout4 = (ViewGroup) findViewById(R.id.categoryNameLayout4);
                    final ViewGroup appListLayout4 = (ViewGroup) findViewById(R.id.appListLayout4);

                    final ViewGroup categoryLayout5 = (ViewGroup) findViewById(R.id.categoryNameLayout5);
                    final ViewGroup appListLayout5 = (ViewGroup) findViewById(R.id.appListLayout5);

                    // At least five entries and five named entries are needed, or the get calls
                    // below throw. Because the name lists are shared, the title is the first named
                    // entry's name, and categoryNumberList.get(0) picks that entry's apps.
                    bindCategorySection(categoryLayout1, appListLayout1, homeDataList.get(0).categoryName.get(0), homeDataList.get(categoryNumberList.get(0)));
                    findSeeAllView(categoryLayout1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(HomeActivity.this, AppListActivity.class);
                            // The extra is the entry's index within the homeData array, not the
                            // section position. In the example with entry 0 unnamed, the first
                            // "See all" sends 1.
                            intent.putExtra("appList", homeDataList.get(0).categoryNumber.get(0));
                            intent.putExtra("catName", homeDataList.get(0).categoryName.get(0));
                            startActivity(intent);
                        }
                    });

                    // Title, app row and "See all" all come from the second named entry, even
                    // when an earlier entry has no category_name.
                    bindCategorySection(categoryLayout2, appListLayout2, homeDataList.get(1).categoryName.get(1), homeDataList.get(categoryNumberList.get(1)));
                    findSeeAllView(categoryLayout2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(HomeActivity.this, AppListActivity.class);
                            intent.putExtra("appList", homeDataList.get(1).categoryNumber.get(1));
                            // The title is read through entry 0, but the shared list gives the
                            // same value as through entry 1.
                            intent.putExtra("catName", homeDataList.get(0).categoryName.get(1));
                            startActivity(intent);
                        }
                    });

                    // The third section uses the third named entry. With names on entries 0, 2, 3,
                    // 5 and 6, categoryNumberList.get(2) is 3.
                    bindCategorySection(categoryLayout3, appListLayout3, homeDataList.get(2).categoryName.get(2), homeDataList.get(categoryNumberList.get(2)));
                    findSeeAllView(categoryLayout3).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(HomeActivity.this, AppListActivity.class);
                            intent.putExtra("appList", homeDataList.get(2).categoryNumber.get(2));
                            intent.putExtra("catName", homeDataList.get(0).categoryName.get(2));
                            startActivity(intent);
                        }
                    });
                    // The fourth section follows the same pattern, using the fourth named entry.
                    bindCategorySection(categoryLayout4, appListLayout4, homeDataList.get(3).categoryName.get(3), homeDataList.get(categoryNumberList.get(3)));
                    findSeeAllView(categoryLayout4).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(HomeActivity.this, AppListActivity.class);
                            intent.putExtra("appList", homeDataList.get(3).categoryNumber.get(3));
                            intent.putExtra("catName", homeDataList.get(0).categoryName.get(3));
                            startActivity(intent);
                        }
                    });

                    // The fifth section uses the fifth named entry; a sixth or later named entry
                    // has no section on this screen.
                    bindCategorySection(categoryLayout5, appListLayout5, homeDataList.get(4).categoryName.get(4), homeDataList.get(categoryNumberList.get(4)));
                    findSeeAllView(categoryLayout5).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(HomeActivity.this, AppListActivity.class);
                            intent.putExtra("appList", homeDataList.get(4).categoryNumber.get(4));
                            intent.putExtra("catName", homeDataList.get(0).categoryName.get(4));
                            startActivity(intent);
                        }
                    });

                    // The menu receives categoryNames in whatever state the navigationCategory
                    // listener has left it at this point.
                    setupMenu(categoryNames);

                    // Only now is the layout shown, after every section has been bound; an
                    // exception earlier in this callback leaves it hidden.
                    mainLayout.setVisibility(View.VISIBLE);
                    Utils.dismissProgressDialog(progressDialog);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // On cancellation the dialog is closed, but mainLayout stays hidden.
                    Utils.dismissProgressDialog(progressDialog);
                    Log.e("firebase error", "Failed to read value.", databaseError.toException());
                }
            });

            // The banner listener replaces the single built-in banner with one page per entry.
            BannerListener bannerListener = new BannerListener();
            // The activity is set before the listener is registered, because onDataChange reads
            // its views, context and dialog.
            bannerListener.activity = this;
            firebaseDatabase.getReference().child("banners").addValueEventListener(bannerListener);

            NativeExpressAdView mAdViewNative1 = (NativeExpressAdView) findViewById(R.id.adViewNative1);
            // One AdRequest is built and reused for all five native ad views.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdViewNative1.loadAd(adRequest);
            NativeExpressAdView mAdViewNative2 = (NativeExpressAdView) findViewById(R.id.adViewNative2);
            mAdViewNative2.loadAd(adRequest);
            NativeExpressAdView mAdViewNative3 = (NativeExpressAdView) findViewById(R.id.adViewNative3);
            mAdViewNative3.loadAd(adRequest);
            NativeExpressAdView mAdViewNative4 = (NativeExpressAdView) findViewById(R.id.adViewNative4);
            mAdViewNative4.loadAd(adRequest);
            NativeExpressAdView mAdViewNative5 = (NativeExpressAdView) findViewById(R.id.adViewNative5);
            mAdViewNative5.loadAd(adRequest);
        } else {
            // Offline, only this toast runs; no listeners, banners or ads are set up, and nothing
            // retries later.
            Toast.makeText(HomeActivity.this, HomeActivity.this.getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Typeface.createFromAsset(this.getAssets(), "fonts/helveticaneueregular.ttf");
        // Shares and rating are handled in onOptionsItemSelected, using the items this menu
        // defines.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    /**
     * Shows one hard-coded banner with a drawable image, text and store URL until the banners
     * listener replaces the adapter.
     */
    private void setupBannerSlider() {
        final AutoScrollViewPager viewPager = (AutoScrollViewPager) findViewById(R.id.bannerViewPager);
        final ArrayList<BannerDetailModel> banners = new ArrayList<>();
        BannerDetailModel banner = new BannerDetailModel();
        banner.bannerImage = R.drawable.banner1;
        banner.bannerText = "Bhakti Ras";
        banner.appUrl = "https://play.google.com/store/apps/details?id=com.example.bhaktiras";
        banners.add(banner);

        final CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        try {
            ArrayList<Fragment> fragments = new ArrayList<Fragment>();
            // One fragment per banner keeps the fragment list and the banner list the same length,
            // as MyAdapter requires.
            for (int i = 0; i < banners.size(); i++) {
                fragments.add(Fragment.instantiate(context, BannerFragment.class.getName()));
            }
            viewPager.setAdapter(new MyAdapter(HomeActivity.this.getSupportFragmentManager(), fragments, banners));
            viewPager.startAutoScroll();
            // The indicator is attached after the adapter is set, so it sees the adapter's page
            // count.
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
            // A failure here is only logged; the pager keeps whatever adapter it had before.
            e.printStackTrace();
        }
    }

    /**
     * Looks inside a section's header layout, not the whole activity, so each section gets its own
     * "See all" view.
     */
    private static TextView findSeeAllView(ViewGroup viewGroup) {
        return (TextView) viewGroup.findViewById(R.id.tvSeeAll);
    }

    /**
     * Binds a section's title and its horizontal app row, with the list view looked up in
     * viewGroup and the title view looked up in categoryNameLayout. The same RecyclerView is bound
     * again on every homeData delivery.
     */
    private void bindCategorySection(ViewGroup categoryNameLayout, ViewGroup viewGroup, String category, HomeDataModel homeDataModel) {
        RecyclerView rcyCategories = (RecyclerView) viewGroup.findViewById(R.id.rvAppList);
        TextView textCategoryName = (TextView) categoryNameLayout.findViewById(R.id.tvCategoryName);
        rcyCategories.setHasFixedSize(true);
        rcyCategories.addItemDecoration(new SpacesItemDecoration());
        rcyCategories.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        textCategoryName.setText(category);
        // The adapter shows the apps of the model passed in, which can be a different entry from
        // the one whose index sits in the section position.
        rcyCategories.setAdapter(new AppListAdapter(context, homeDataModel.mCategoriesDetailModelList));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.shareApp:
                // Shares the store's Play Store link through Utils.
                Utils.shareApp(context, "https://play.google.com/store/apps/details?id=com.example.ariseappstore&hl=en");
                break;
            case R.id.rateApp:
                Utils.rateApp(context);
                break;
        }
        // Returns the parent's result for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Each lifecycle call is passed on to adView only if it is non-null; nothing in this class
        // assigns it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Pages one banner per fragment. fragments and banners must be the same length and aligned by
     * index, since getCount uses fragments and getItem indexes both lists.
     */
    public class MyAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragments;
        private ArrayList<BannerDetailModel> banners;

        MyAdapter(FragmentManager fm, List<Fragment> fragments, ArrayList<BannerDetailModel> mBanners) {
            super(fm);
            this.fragments = fragments;
            this.banners = mBanners;
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            // The fragment was created ahead of time and is reused; fresh arguments are set on it
            // each time the pager asks for this position.
            android.support.v4.app.Fragment fragment = fragments.get(position);
            Bundle args = new Bundle();
            // BannerDetailModel has to be Parcelable to go into the Bundle, and BannerFragment
            // reads it back under the key bannerDetails.
            args.putParcelable("bannerDetails", banners.get(position));
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Being static, the listener holds the activity only through this field, which must be set
     * before registration.
     */
    static class BannerListener implements ValueEventListener {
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
                BannerDetailModel banner = new BannerDetailModel();
                // Only appUrl is set, so these banners have no bannerImage or bannerText, unlike
                // the built-in one.
                banner.appUrl = (String) banners.get(i).get("bannerUrl");
                bannerDetailModels.add(banner);
            }
            // The pager is set once, with one page per banner.
            final AutoScrollViewPager viewPager = (AutoScrollViewPager) activity.findViewById(R.id.bannerViewPager);
            final CirclePageIndicator indicator = (CirclePageIndicator) activity.findViewById(R.id.indicator);
            try {
                ArrayList<Fragment> fragments = new ArrayList<Fragment>();
                for (int j = 0; j < bannerDetailModels.size(); j++) {
                    fragments.add(Fragment.instantiate(activity.context, BannerFragment.class.getName()));
                }
                // activity.new is needed because MyAdapter is an inner class and this listener is
                // static, with no enclosing HomeActivity of its own. Each delivery replaces the
                // adapter with a fresh set of fragments.
                viewPager.setAdapter(activity.new MyAdapter(activity.getSupportFragmentManager(), fragments, bannerDetailModels));
                // Auto-scroll is started again on every delivery, with the new adapter.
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
            // Cancellation closes the dialog and keeps whatever banners the pager already has.
            Utils.dismissProgressDialog(activity.progressDialog);
            Log.e("firebase error", "Failed to read value.", databaseError.toException());
        }
    }
}
