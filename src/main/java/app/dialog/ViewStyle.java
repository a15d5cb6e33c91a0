package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The folder dialog's content: a two-column grid over the dialog's adapter, with a background and
 * the key listener that closes the dialog.
 */
public final class ViewStyle {
    public int backgroundResource;
    public View.OnKeyListener dismissListener;
    public RecyclerView view;

    public final void setBackgroundResource(int resId) {
        this.backgroundResource = resId;
        // Before the grid exists the resource is only kept; createView applies it.
        if (this.view != null) {
            this.view.setBackgroundResource(resId);
        }
    }

    public final void setDismissListener(View.OnKeyListener listener) {
        this.dismissListener = listener;
        // Requires createView to have run, since view is null before that.
        this.view.setOnKeyListener(listener);
    }

    /**
     * Builds the grid; it takes focus so the dialog gets the Back key first.
     */
    public final View createView(Context context, RecyclerView.Adapter adapter) {
        this.view = new RecyclerView(context);
        this.view.setLayoutManager(new GridLayoutManager(context, 2));
        this.view.setAdapter(adapter);
        this.view.setFocusable(true);
        this.view.setFocusableInTouchMode(true);
        // The grid takes focus ahead of its items, so its key listener sees Back.
        this.view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // Zero means no background was set.
        if (this.backgroundResource != 0) {
            this.view.setBackgroundResource(this.backgroundResource);
        }
        return this.view;
    }
}
