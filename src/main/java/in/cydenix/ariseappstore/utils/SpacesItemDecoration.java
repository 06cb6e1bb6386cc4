/*
 * Sets every item's offsets to 4dp on all four sides, converted to pixels with the list's display
 * density.
 */
package in.cydenix.ariseappstore.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the same fixed space, 4dp, around every item of a list or grid.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private static final int SPACE_DP = 4;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For density 2.5 this is 4 * 2.5 = 10 px; the cast truncates, so density 1.33 gives 5.32,
        // which becomes 5.
        int space = (int) (SPACE_DP * parent.getResources().getDisplayMetrics().density);
        outRect.set(space, space, space, space);
    }
}
