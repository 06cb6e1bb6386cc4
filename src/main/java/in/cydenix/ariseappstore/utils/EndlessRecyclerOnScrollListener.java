/*
 * Watches downward scrolls of a list laid out by the given LinearLayoutManager and calls the
 * subclass's onLoadMore when the last visible position comes near the item count.
 */
package in.cydenix.ariseappstore.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when the list is scrolled down to within VISIBLE_THRESHOLD items of its end.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 3;
    private final LinearLayoutManager layoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only downward scrolls (dy > 0) count. With 20 items, last visible 17 gives 17 + 3 = 20
        // >= 20, so it fires; 16 does not. Every qualifying scroll event fires again, so
        // onLoadMore may run many times while the end stays in reach.
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= layoutManager.getItemCount()) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
