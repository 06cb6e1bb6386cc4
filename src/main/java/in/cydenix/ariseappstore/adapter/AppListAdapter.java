/*
 * Shows a list of app entries in a RecyclerView, one app_item row per entry, and turns taps on a
 * row into store actions. onBindViewHolder fills a holder's name, rating and icon from the entry
 * at its position. Each CustomViewHolder listens for clicks on its install, share and root views
 * and reads the package name from the adapter's list at click time. The list passed to the
 * constructor is kept by reference, so binding and clicks read whatever it holds when they run.
 */
package in.cydenix.ariseappstore.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import in.cydenix.ariseappstore.R;
import in.cydenix.ariseappstore.model.CategoriesDetailModel;
import in.cydenix.ariseappstore.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * This is the caller's list object. getItemCount, binding and click handling all index into it
     * by adapter position.
     */
    private ArrayList<CategoriesDetailModel> apps;

    public AppListAdapter(Context context, ArrayList<CategoriesDetailModel> appList) {
        apps = appList;
        this.context = context;
    }

    /**
     * "#.#" keeps at most one fractional digit and drops a trailing zero, so 3.76 is shown as 3.8
     * and 4.0 as 4.
     */
    private DecimalFormat formatter = new DecimalFormat("#.#");

    @Override
    public final int getItemCount() {
        return apps.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.app_item, null);
        CustomViewHolder viewHolder = new CustomViewHolder(v);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CustomViewHolder holder = (CustomViewHolder) viewHolder;
        CategoriesDetailModel detailModel = apps.get(i);
        holder.appNameView.setText(detailModel.title);
        // A zero rating is displayed as the fixed text "1.0" instead of being formatted.
        if (detailModel.rating != 0) {
            holder.ratingView.setText("" + formatter.format(detailModel.rating));
        } else {
            holder.ratingView.setText("1.0");
        }

        // Picasso loads the icon asynchronously. The square placeholder shows while it loads and
        // stays if the load fails.
        Picasso.with(context).load(detailModel.icon).placeholder(R.drawable.square_placeholder).error(R.drawable.square_placeholder).into(holder.appImageView, null);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView appNameView;
        private TextView ratingView;
        private ImageView appImageView, installButton, shareButton;
        private LinearLayout rootLayout;

        public CustomViewHolder(View itemView) {
            super(itemView);
            appNameView = (TextView) itemView.findViewById(R.id.tvAppName);
            ratingView = (TextView) itemView.findViewById(R.id.tvRatingValue);
            appImageView = (ImageView) itemView.findViewById(R.id.ivAppImage);
            installButton = (ImageView) itemView.findViewById(R.id.ivInstall);
            shareButton = (ImageView) itemView.findViewById(R.id.ivShare);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.rlRoot);
            installButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);
            rootLayout.setOnClickListener(this);
        }


        @Override
        public void onClick(final View view) {
            // The package name is looked up from the holder's current adapter position, so a
            // recycled holder acts on the entry it is bound to now.
            String appPackageName = apps.get(getAdapterPosition()).package_name;
            switch (view.getId()) {
                case R.id.ivInstall :
                    try {
                        // The market: scheme is tried first. If no installed activity handles it,
                        // startActivity throws ActivityNotFoundException and the same details page
                        // opens as a Play Store https link instead.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    break;
                case R.id.ivShare :
                    // Shares the market: link rather than the https one.
                    Utils.shareText(context, "market://details?id=" + appPackageName);
                    break;
                // Tapping anywhere on the row behaves like the install button.
                case R.id.rlRoot :
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    break;
            }
        }
    }
}
