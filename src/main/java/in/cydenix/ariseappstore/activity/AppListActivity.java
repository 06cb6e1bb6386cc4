/*
 * Lists the apps of one category in a three-column grid, with search and a banner ad. onCreate
 * logs a screen event and puts the category name in the toolbar. It then attaches a Firebase
 * listener to categories/<appListType>/app_list. Each data change turns the list into
 * CategoriesDetailModel items and installs a new CategoryAdapter. The search view in the options
 * menu passes its text to that adapter's filter, so searching works only after the first data has
 * arrived.
 */
package in.cydenix.ariseappstore.activity;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import in.cydenix.ariseappstore.R;
import in.cydenix.ariseappstore.adapter.CategoryAdapter;
import in.cydenix.ariseappstore.model.CategoriesDetailModel;
import in.cydenix.ariseappstore.utils.EndlessRecyclerOnScrollListener;
import in.cydenix.ariseappstore.utils.SpacesItemDecoration;
import in.cydenix.ariseappstore.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppListActivity extends BaseToolbar {

	private static String TAG = AppListActivity.class.getName();
	Context context;
	Dialog progressDialog;
	CategoryAdapter categoryAdapter;

	private ArrayList<CategoriesDetailModel> categoryList = null;
	private RelativeLayout rootLayout;
	RecyclerView categoriesView;
	boolean isLoading = false;

	private FirebaseDatabase database;
	private DatabaseReference categoriesRef;
	private String categoryName;
	private AdView adView;
	private int pageNumber = 1;
	private int appListType = 0;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_applist);

		// Logs a "screen_event" with a ScreenName parameter each time the activity is created.
		FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
		Bundle eventBundle = new Bundle();
		eventBundle.putString("ScreenName", "AppListActivity");
		analytics.logEvent("screen_event", eventBundle);

		context = this;
		Bundle extras = getIntent().getExtras();
		// Without extras appListType stays 0 and categoryName stays null, so the toolbar title is
		// empty.
		if(extras != null){
			appListType = extras.getInt("appList");
			categoryName = extras.getString("catName");
		}

		String title = categoryName;
		Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// Clears the default action bar title so only the custom tvTbTitle view shows the category
		// name.
		setTitle("");
		if (toolbar != null) {
			// A missing tvTbTitle view throws here and is caught, so the screen still opens with
			// no title and no back handling.
			try {
				TextView tvTbTitle = (TextView)toolbar.findViewById(R.id.tvTbTitle);
				tvTbTitle.setVisibility(View.VISIBLE);
				tvTbTitle.setText(title);
				if (getSupportActionBar() != null) {
					getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				}

				// The toolbar's up arrow closes this activity and returns to the previous screen.
				toolbar.setNavigationOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		pageNumber = 1;
		categoryList = null;
		isLoading=false;
		rootLayout = (RelativeLayout)findViewById(R.id.rlRootLayout);
		categoriesView = (RecyclerView)findViewById(R.id.rvCategories);
		// Tells the RecyclerView that its own size does not change with the adapter's contents, so
		// it can skip relayout when items change.
		categoriesView.setHasFixedSize(true);
		categoriesView.addItemDecoration(new SpacesItemDecoration());
		// The grid has three columns; the manager is final so the scroll listener below can use
		// it.
		final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
		categoriesView.setLayoutManager(gridLayoutManager);
		if (Utils.isNetworkAvailable(context)) {
			progressDialog = Utils.showProgressDialog(context);
			database = FirebaseDatabase.getInstance();
			categoriesRef = database.getReference().child("categories").child(Integer.toString(appListType)).child("app_list");

			categoriesRef.addValueEventListener(new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot snapshot) {
					ArrayList<CategoriesDetailModel> categoriesDetailModels = new ArrayList<CategoriesDetailModel>();
					// Firebase returns a list when the child keys are consecutive integers from 0.
					// Each entry is a map of the app's fields.
					List<Object> categories = (List<Object>) snapshot.getValue();
					for(int i=0; i<categories.size(); i++){
						CategoriesDetailModel categoriesDetailModel = new CategoriesDetailModel();
						categoriesDetailModel.icon = ((HashMap<String,String>)categories.get(i)).get("icon");
						categoriesDetailModel.package_name = ((HashMap<String,String>)categories.get(i)).get("package_name");
						categoriesDetailModel.title = ((HashMap<String,String>)categories.get(i)).get("title");
						// A missing or non-numeric rating makes this line throw. The error is
						// printed and caught, so the item is still added without its rating set.
						try{
							// Whole-number ratings come back as Long and others as Double, so both
							// are read as a Number. For example, a stored 4 and a stored 4.5 are read.
							categoriesDetailModel.rating = ((Number) ((HashMap<String,Object>)categories.get(i)).get("rating")).doubleValue();
						}catch (Exception e){
							e.printStackTrace();
						}
						categoriesDetailModels.add(categoriesDetailModel);
					}
					// Each data change installs a brand-new adapter, so text already in the search
					// box is not applied to it until the query changes again.
					categoryAdapter = new CategoryAdapter(context, categoriesDetailModels);
					categoriesView.setAdapter(categoryAdapter);
					Utils.dismissProgressDialog(progressDialog);
				}

				@Override
				public void onCancelled(DatabaseError error) {
					// On a cancelled read the dialog is closed and the error is logged; the grid
					// stays empty.
					Utils.dismissProgressDialog(progressDialog);
					Log.e("firebase error", "Failed to read value.", error.toException());
				}
			});
		} else {
			Toast.makeText(this, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
		}

		categoriesView.addOnScrollListener(new EndlessRecyclerOnScrollListener(gridLayoutManager) {

			@Override
			public void onLoadMore() {
			}
		});

		adView = (AdView)findViewById(R.id.adViewBanner);
		// A default ad request with no extra targeting is built and loaded into the banner view.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		final SearchView searchView;
		// The font is loaded from assets each time the menu is created and is applied to the
		// search field below.
		Typeface fontReg = Typeface.createFromAsset(getAssets(),"fonts/helveticaneueregular.ttf");

		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.app_search, menu);
		MenuItem searchItem = menu.findItem(R.id.search);
		searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

		// Links the search view to the searchable configuration of this activity's component.
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		searchView.setInputType(InputType.TYPE_CLASS_TEXT);
		// search_src_text is the SearchView's own text field; it is restyled with the asset font
		// at 18sp.
		final TextView textView = (TextView) searchView.findViewById(R.id.search_src_text);
		textView.setTypeface(fontReg);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				if (categoryAdapter != null) {
					categoryAdapter.getFilter().filter(query);
				}
				InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
				return true;
			}
			@Override
			public boolean onQueryTextChange(String newText) {
				boolean filtered;
				if(categoryAdapter == null){
					filtered = false;
				} else {
					categoryAdapter.getFilter().filter(newText);
					filtered = true;
				}
				return filtered;
			}
		});
		return true;
	}
}
