/*
 * Shows the details of a single app. It reads the list type and app id from the launch intent and
 * binds the layout's views. If the network is up, it opens a progress dialog and attaches a
 * Firebase listener to that app's node. The listener copies the node's fields into an
 * AppDetailModel, fills the views from it and closes the dialog. The install view is wired to this
 * activity's click handler.
 */
package in.cydenix.ariseappstore.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import in.cydenix.ariseappstore.R;
import in.cydenix.ariseappstore.model.AppDetailModel;
import in.cydenix.ariseappstore.model.CategoriesDetailModel;
import in.cydenix.ariseappstore.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class AppDetailActivity extends BaseToolbar implements View.OnClickListener
{

	/**
	 * Holds the activity itself so the anonymous listener can hand it to Picasso and Utils.
	 */
	Context context;
	Dialog progressDialog;

	ImageView iconView;
	TextView titleView,companyView,ratingView,downloadCountView,descriptionView,versionView,updateDateView,downloadSizeView,developerView;

	private RecyclerView screenListView;
	private CardView appCardView;
	private TextView installView;

	private ArrayList<CategoriesDetailModel> categoryList = null;

	private String categoryName;
	private int currentPage = 1;
	private int appListType = 0;
	private int appId = 0;
	private FirebaseDatabase database;
	private DatabaseReference categoriesRef;


	@Override
	public void onClick(View view){
		switch (view.getId()) {
			case R.id.tvInstall:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_app_detail);

		context = this;

		Bundle extras = getIntent().getExtras();
		// Without extras the fields keep their initial 0 values and categoryName stays null. A
		// missing int key is also read as 0, so the lookup then goes to categories/0/app_list/0.
		if(extras != null){
			appListType = extras.getInt("appList");
			categoryName = extras.getString("catName");
			appId = extras.getInt("appId");
		}

		iconView = (ImageView)findViewById(R.id.ivAppImage);
		titleView = (TextView)findViewById(R.id.tvAppTitle);
		companyView = (TextView)findViewById(R.id.tvCompanyName);
		appCardView = (CardView)findViewById(R.id.cardViewApp);
		installView = (TextView)findViewById(R.id.tvInstall);
		ratingView = (TextView)findViewById(R.id.tvRating);
		downloadCountView = (TextView)findViewById(R.id.tvDownloadCount);
		descriptionView = (TextView)findViewById(R.id.tvDescriptions);
		versionView = (TextView)findViewById(R.id.tvVersionValue);
		updateDateView = (TextView)findViewById(R.id.tvUpdateDate);
		downloadSizeView = (TextView)findViewById(R.id.tvDownloadSize);
		developerView = (TextView)findViewById(R.id.tvOfferedAuthor);
		screenListView = (RecyclerView)findViewById(R.id.rvScreenList);

		// Taps on the install view go to onClick above, which matches it by the tvInstall id.
		installView.setOnClickListener(this);

		// With no network, no listener is attached and no dialog is opened. Only the toast in the
		// else branch is shown, and the views keep their layout defaults.
		if (Utils.isNetworkAvailable(context)) {
			progressDialog = Utils.showProgressDialog(context);
			database = FirebaseDatabase.getInstance();
			// The path is categories/<appListType>/app_list/<appId>, both as decimal keys.
			categoriesRef = database.getReference().child("categories").child(Integer.toString(appListType)).child("app_list").child(Integer.toString(appId));
			// addValueEventListener calls onDataChange with the current data and again on each
			// later change, so the views are refilled every time the node changes.
			categoriesRef.addValueEventListener(new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot snapshot) {
					AppDetailModel appDetail = new AppDetailModel();
					// The node's value is cast to a map of strings; every field read below is
					// text except the rating, which may be a number.
					HashMap<String, String> appDetails = (HashMap<String, String>) snapshot.getValue();
					appDetail.appIconUrl = appDetails.get("icon");
					appDetail.appTitle = appDetails.get("title");
					// The same "developer" key also fills developerName below, so the company and
					// developer views show the same text.
					appDetail.companyName = appDetails.get("developer");
					appDetail.packageName = appDetails.get("package_name");
					// The rating is parsed from its text form, so a number or a numeric string is
					// read; a missing rating stays 0. This sits outside the try below, so a
					// non-numeric rating throws here and the progress dialog stays open.
					if (appDetails.get("rating") != null) {
						appDetail.ratingValue = Double.parseDouble(String.valueOf(appDetails.get("rating")));
					}
					appDetail.downloadRange = appDetails.get("downloads");
					appDetail.descriptions = appDetails.get("description");
					appDetail.shortDescriptions = appDetails.get("short_desc");
					appDetail.versionName = appDetails.get("version");
					appDetail.downloadSize = appDetails.get("size");
					appDetail.updateDate = appDetails.get("market_update");
					appDetail.developerName = appDetails.get("developer");
					try{
						// Picasso loads the icon in the background, shows the placeholder
						// meanwhile and also when loading fails; the null argument means no
						// completion callback.
						Picasso.with(context).load(appDetail.appIconUrl).placeholder(R.drawable.app_icon_placeholder).error(R.drawable.app_icon_placeholder).into(iconView, null);
						titleView.setText(appDetail.appTitle);
						companyView.setText(appDetail.companyName);
						// The rating is shown as Double.toString output: a stored 4 becomes "4.0",
						// and a missing rating shows "0.0".
						ratingView.setText(Double.toString(appDetail.ratingValue));
						downloadCountView.setText(appDetail.downloadRange);
						descriptionView.setText(appDetail.descriptions);
						versionView.setText(appDetail.versionName);
						updateDateView.setText(appDetail.updateDate);
						downloadSizeView.setText(appDetail.downloadSize);
						developerView.setText(appDetail.developerName);
					}catch (Exception e){
						e.printStackTrace();
						Utils.dismissProgressDialog(progressDialog);
					}
					Utils.dismissProgressDialog(progressDialog);
				}

				@Override
				public void onCancelled(DatabaseError error) {
					Utils.dismissProgressDialog(progressDialog);
				}
			});
		} else {
			Toast.makeText(this, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
		}
	}
}
