/*
 * Shows each FrameItem of one folder as a thumbnail loaded by Glide and, on a tap, decodes that
 * asset into a DrawableSticker on the editor's static StickerView, then closes the editor's static
 * folder dialog. Every entry of items is cast to FrameItem and needs a name, since getAssetPath
 * joins folder and name.
 */
package app.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.az.birthdayphotoframes.R;
import com.az.birthdayphotoframes.activitys.FullImageDisplay;
import com.bumptech.glide.Glide;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.model.FrameItem;

/**
 * Lists one frame folder's assets in the folder dialog. Tapping one puts it on the photo as a
 * sticker and closes the dialog.
 */
public final class StickerAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items;

    public StickerAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.sticker_item, parent, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FrameItem item = (FrameItem) this.items.get(position);
        Glide.with(this.context).load(Uri.parse("file:///android_asset/" + item.getAssetPath())).into((ImageView) holder.itemView);
        // The item is captured at bind time, so a recycled row gets the click for its new
        // position.
        holder.itemView.setOnClickListener(view -> addSticker(item));
    }

    public final void addSticker(FrameItem item) {
        try (InputStream stream = this.context.getAssets().open(item.getAssetPath())) {
            Drawable drawable = Drawable.createFromStream(stream, item.name);
            FullImageDisplay.stickerView.addSticker(new DrawableSticker(drawable), 1);
        } catch (IOException e) {
            // If the asset cannot be opened no sticker is added, but the dialog below still
            // closes.
            e.printStackTrace();
        }
        // Relies on the editor having set FullImageDisplay.adHolder when it opened this dialog.
        FullImageDisplay.adHolder.dismiss();
    }
}
