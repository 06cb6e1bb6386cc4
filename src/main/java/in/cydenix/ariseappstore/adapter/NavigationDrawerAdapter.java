/*
 * Fills the navigation drawer from a list of category strings, with a header row at position 0 and
 * one clickable row for each following entry. getItemViewType marks position 0 as the header type
 * and every other position as the item type, and onCreateViewHolder builds a SliderHeader or
 * SliderRowHolder for them. A row tap starts AppListActivity with that row's category. Index 0 of
 * the list occupies the header slot, and its text is not shown.
 */
package in.cydenix.ariseappstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.cydenix.ariseappstore.R;
import in.cydenix.ariseappstore.activity.AppListActivity;
import in.cydenix.ariseappstore.utils.AppConstant;

import java.util.ArrayList;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<String> categories;
    private Context context;

    public NavigationDrawerAdapter(Context context, ArrayList<String> list) {
        this.categories = list;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // A null list yields zero rows. Every entry, including the one at index 0, counts as one
        // position.
        return (categories != null ? categories.size() : 0);
    }


    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return AppConstant.VIEW_TYPE_HEADER_INT;
        }
        return AppConstant.VIEW_TYPE_ITEM_INT;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == AppConstant.VIEW_TYPE_HEADER_INT) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drawer_header, null);
            vh = new SliderHeader(v);
        } else if (viewType == AppConstant.VIEW_TYPE_ITEM_INT) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.navigation_drawer_row_item, viewGroup, false);
            vh = new SliderRowHolder(v);
        }
        return vh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The header position also reads categories.get(0) but displays a fixed string instead.
        String rowTitle = categories.get(i);
        if (viewHolder instanceof SliderHeader) {
            ((SliderHeader) viewHolder).headerView.setText(context.getString(R.string.categories));
        } else if (viewHolder instanceof SliderRowHolder) {
            ((SliderRowHolder) viewHolder).rowTitleView.setText(rowTitle);
        }
    }

    class SliderHeader extends RecyclerView.ViewHolder {
        private TextView headerView;

        public SliderHeader(View itemView) {
            super(itemView);
            headerView = (TextView) itemView.findViewById(R.id.tvHeader);
        }
    }


    class SliderRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final LinearLayout rootLayout;
        private TextView rowTitleView;

        public SliderRowHolder(View itemView) {
            super(itemView);
            rowTitleView = (TextView) itemView.findViewById(R.id.tvRowItem);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.llRoot);
            // The row's root layout, not just its text, receives the click.
            rootLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int pos = getAdapterPosition();
            Intent intent = new Intent(context, AppListActivity.class);
            // Passes the position minus one to skip the header, so the first category row at
            // position 1 sends 0. catName still uses the unshifted position to read that row's own
            // title.
            intent.putExtra("appList", (pos - 1));
            intent.putExtra("catName", categories.get(getAdapterPosition()));
            context.startActivity(intent);
        }
    }


}
