package app.dialog;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Settings for one folder dialog, read by AdHolder: its list adapter, content margins (left, top,
 * right, bottom), content style, and whether the content fills the screen height.
 */
public final class DialogBuilder {
    public final Context context;
    public RecyclerView.Adapter adapter;
    /**
     * Four margins in pixels, all zero unless set: left, top, right, bottom.
     */
    public final int[] margins = new int[4];
    public ViewStyle style;
    public boolean expanded;

    public DialogBuilder(Context context) {
        this.context = context;
    }
}
