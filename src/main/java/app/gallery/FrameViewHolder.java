/*
 * Holds one frame cell's image view, found by id in the inflated layout, together with the adapter
 * that created it, whose context is used when the cell is bound.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.az.birthdayphotoframes.R;

public final class FrameViewHolder extends RecyclerView.ViewHolder {

    public final FrameAdapter adapter;
    public final ImageView imageView;

    public FrameViewHolder(FrameAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.imageView = itemView.findViewById(R.id.frames_item_imageview);
    }
}
