/*
 * Holds the views of one saved-image cell: the main image, the delete icon and the surrounding
 * layout, each looked up once by id when the cell is inflated so binding does not search again.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.az.birthdayphotoframes.R;

public final class GalleryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView mainImage;
    public final ImageView deleteImage;
    public final RelativeLayout relativeLayout;

    public GalleryViewHolder(View v) {
        super(v);
        this.mainImage = v.findViewById(R.id.img_main);
        this.deleteImage = v.findViewById(R.id.img_delete);
        this.relativeLayout = v.findViewById(R.id.relative);
    }
}
