/*
 * Binds each ImageItem's file path to an album_item thumbnail loaded by Glide, and sends a tap to
 * the hosting SaveActivity, which shows a new FolderFragment for that path. The adapter stores the
 * caller's list reference rather than a copy, so the item count and rows follow that list as it
 * stands.
 */
package photo.frames.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.az.birthdayphotoframes.R;
import com.az.birthdayphotoframes.activity.SaveActivity;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import app.fragments.FolderFragment;
import app.model.ImageItem;

/**
 * Album grid over the given list, in its order. A tap opens the picture in the full view.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
    public final Context context;
    public final ArrayList<ImageItem> list;

    public ImageAdapter(Context context, ArrayList<ImageItem> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Rebinds every row from the list.
     */
    public void refresh() {
        // Edits made to the caller's list appear only after this call, because the adapter holds
        // that same list and is not told of single changes.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(this.context).inflate(R.layout.album_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The path is read again on every bind, so a recycled holder always loads and opens the
        // item now at this position.
        String path = this.list.get(position).path;
        Glide.with(this.context).load(new File(path)).into(holder.image);
        // The cast requires the adapter's Context to be a SaveActivity; any other Context throws
        // ClassCastException when a thumbnail is tapped.
        holder.image.setOnClickListener(v -> ((SaveActivity) this.context).showFragment(new FolderFragment(), path));
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * Holds one album thumbnail.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View view) {
            super(view);
            this.image = view.findViewById(R.id.img_album);
        }
    }
}
