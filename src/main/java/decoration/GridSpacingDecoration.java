/*
 * Gives each grid cell offsets so every gap between columns and rows comes out equal; the column
 * is the adapter position modulo spanCount, and each cell's left and right shares are split so
 * that the insets of two neighbouring cells add up to spacing.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid of spanCount columns; with includeEdge the outer edges get
 * the same gap.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Example with spanCount 3, spacing 30 and includeEdge: column 0 gets left 30 and right
        // 10, column 1 gets 20 and 20, column 2 gets 10 and 30, so every inner gap is 10+20 or
        // 20+10, which is 30.
        int column = position % this.spanCount;
        if (this.includeEdge) {
            outRect.left = this.spacing - column * this.spacing / this.spanCount;
            outRect.right = (column + 1) * this.spacing / this.spanCount;
            // Only the first row gets a top gap here, while every row gets a bottom gap, so each
            // row boundary is spaced once.
            if (position < this.spanCount) {
                outRect.top = this.spacing;
            }
            outRect.bottom = this.spacing;
        } else {
            // Without edges, with spanCount 3 and spacing 30, the columns get left/right insets of
            // 0/20, 10/10 and 20/0, so the outer sides touch the edge and each inner gap is still
            // 30.
            outRect.left = column * this.spacing / this.spanCount;
            outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
            // The first row has no top inset; every later row takes the gap above itself.
            if (position >= this.spanCount) {
                outRect.top = this.spacing;
            }
        }
    }
}
