/*
 * Shows a filterable list of app entries in a RecyclerView, with an optional loading row after the
 * last entry, and opens or shares store pages on taps. When showProgress is true, getItemCount and
 * getItemViewType add one position of type 0 past the end of items. onCreateViewHolder maps type 1
 * to VHItem and type 0 to ProgressViewHolder, and onBindViewHolder fills whichever one it
 * receives. getFilter hands out a single ItemFilter that narrows originalItems by title and swaps
 * the result into items, which both binding and clicks read.
 */
package in.cydenix.ariseappstore.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import in.cydenix.ariseappstore.R;
import in.cydenix.ariseappstore.model.CategoriesDetailModel;
import in.cydenix.ariseappstore.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * The list currently displayed. It starts as the constructor's list and is replaced by each
     * filter result.
     */
    private List<CategoriesDetailModel> items;
    private Context context;
    private boolean showProgress = false;
    /**
     * The unfiltered source that every filter pass starts from, so a new query runs against the
     * full list rather than the previous result.
     */
    private List<CategoriesDetailModel> originalItems;
    private List<CategoriesDetailModel> allItems;
    DecimalFormat formatter = new DecimalFormat("#.#");

    public CategoryAdapter(Context context, List<CategoriesDetailModel> items) {
        // All three list fields start out as the same object as the caller's list.
        this.items = items;
        this.originalItems = items;
        this.allItems = this.items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // For example, with 10 items and showProgress true the count is 11, and position 10 is the
        // progress row.
        return showProgress ? items.size() + 1 : items.size();
    }


    @Override
    public final int getItemViewType(int position) {
        // Type 0 marks the progress row and type 1 an app entry. onCreateViewHolder relies on
        // exactly these two values and throws for any other.
        return (showProgress && position >= items.size()) ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == 1) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item, null);
            vh = new VHItem(v);
        } else {
            if (viewType == 0) {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.progress_layout, viewGroup, false);
                vh = new ProgressViewHolder(v);
            } else {
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
            }
        }
        return vh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof VHItem) {


            // Only VHItem holders reach here, and they are only created for type 1. So i is always
            // less than items.size(); the extra progress position gets a ProgressViewHolder
            // instead.
            CategoriesDetailModel detailModel = items.get(i);
            ((VHItem) viewHolder).appNameView.setText(detailModel.title);
            // Zero shows as "1.0". Any other rating goes through "#.#", so 3.76 becomes 3.8.
            if (detailModel.rating != 0) {
                ((VHItem) viewHolder).ratingView.setText("" + formatter.format(detailModel.rating));
            } else {
                ((VHItem) viewHolder).ratingView.setText("1.0");
            }
            Picasso.with(context).load(detailModel.icon).placeholder(R.drawable.square_placeholder).error(R.drawable.square_placeholder).into(((VHItem) viewHolder).appImageView, null);
        } else if (viewHolder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) viewHolder).progressBar.setIndeterminate(true);
        }

    }

    @Override
    public Filter getFilter() {
        return filter;
    }


    /**
     * One filter instance is reused for every query, so its filtered field carries the latest
     * result from performFiltering to publishResults.
     */
    private ItemFilter filter = new ItemFilter();

    private class ItemFilter extends Filter {
        List<CategoriesDetailModel> filtered;

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<CategoriesDetailModel> list = originalItems;
            int count = list.size();
            final List<CategoriesDetailModel> nlist = new ArrayList<CategoriesDetailModel>(count);
            CategoriesDetailModel filterableString;

            // With an empty constraint the loop is skipped and the whole originalItems list is
            // returned as is, not a copy.
            if (!constraint.equals("")) {
                for (int i = 0; i < count; i++) {
                    filterableString = list.get(i);
                    // This is a case-insensitive substring match on the title, and entries with a
                    // null title never match. For example, "cam" matches both "Camera" and
                    // "WebCam".
                    if (filterableString.title != null && filterableString.title.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        nlist.add(filterableString);
                    }
                }
                list = nlist;
            }

            results.values = list;
            filtered = list;
            results.count = list.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Takes the list from the filtered field stored by performFiltering, not from
            // results.values; both refer to the same list.
            items = filtered;

            if (items == null || items.size() == 0) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }

            }
            // A full refresh is used because the displayed list object may have been replaced
            // entirely.
            CategoryAdapter.this.notifyDataSetChanged();
        }

    }

    class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ContentLoadingProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ContentLoadingProgressBar) v.findViewById(R.id.pbContentLoading);
        }
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView appNameView;
        private TextView ratingView;
        private ImageView appImageView, installButton, shareButton;
        private LinearLayout rootLayout;

        public VHItem(View itemView) {
            super(itemView);
            appNameView = (TextView) itemView.findViewById(R.id.tvAppName);
            ratingView = (TextView) itemView.findViewById(R.id.tvRatingValue);
            appImageView = (ImageView) itemView.findViewById(R.id.ivAppImage);
            installButton = (ImageView) itemView.findViewById(R.id.ivInstall);
            shareButton = (ImageView) itemView.findViewById(R.id.ivShare);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.rlRoot);
            shareButton.setOnClickListener(this);
            installButton.setOnClickListener(this);
            rootLayout.setOnClickListener(this);
        }


        @Override
        public void onClick(final View view) {
            // Reads from items, so after filtering the position refers to the filtered list.
            String appPackageName = items.get(getAdapterPosition()).package_name;
            switch (view.getId()) {
                case R.id.ivInstall :
                    try {
                        // Falls back to the https Play Store link when nothing handles the market:
                        // scheme.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    break;
                case R.id.ivShare :
                    Utils.shareText(context, "market://details?id=" + appPackageName);
                    break;
                // A row tap does the same as the install button.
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
