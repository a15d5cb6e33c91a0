/*
 * Binds a list of frame items to grid cells: each cell loads the item's drawable resource through
 * Glide and opens that frame's folder dialog when tapped. Loads are tagged with a signature built
 * from the app's version code and the current night-mode bits, so cached images are kept apart per
 * app version and per day or night setting. The version key is computed once per package name and
 * shared through a static concurrent map.
 */
package app.gallery;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.keys.IntKeySignature;
import app.keys.KeyCache;
import app.keys.ObjectKey;
import app.listeners.AdLoadListener;
import app.model.FrameItem;

import com.az.birthdayphotoframes.R;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.BaseRequestOptions;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class FrameAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList items;
    public final AdLoadListener listener;

    public FrameAdapter(Context context, ArrayList items, AdLoadListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
        // Positions come from RecyclerView and must be below items.size(); every element is
        // expected to be a FrameItem.
        final FrameItem item = (FrameItem) this.items.get(position);

        RequestManager requestManager = com.bumptech.glide.Glide.with(frameViewHolder.adapter.context);
        Integer resourceId = item.resourceId;

        com.bumptech.glide.RequestBuilder requestBuilder = requestManager.asDrawable();

        BaseRequestOptions requestOptions = requestBuilder.load(resourceId);

        Context context = frameViewHolder.adapter.context;

        // Loading with the context's theme lets theme attributes inside the drawable resolve as
        // they would in a layout.
        BaseRequestOptions transformedRequestOptions = requestOptions.theme(context.getTheme());

        String key = context.getPackageName();
        ConcurrentHashMap cache = KeyCache.cache;
        Key versionKey = (Key) cache.get(key);

        if (versionKey == null) {
            PackageInfo info = null;

            try {
                PackageManager packageManager = context.getPackageManager();
                info = packageManager.getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
            }

            // If the package can't be resolved, a random UUID is used instead of the version code,
            // so the key is unique for as long as the map keeps it.
            String versionCode = info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();

            ObjectKey objectKey = new ObjectKey(versionCode);
            // putIfAbsent returns the value another thread stored first, if any, and that value
            // wins so all callers share one key; null means this thread's key was stored.
            versionKey = (Key) cache.putIfAbsent(key, objectKey);

            if (versionKey == null) {
                versionKey = objectKey;
            }
        }

        Configuration configuration = context.getResources().getConfiguration();
        // Only the night bits are kept: with uiMode 0x21, masking with 0x30 gives 0x20 (night),
        // while a day setting gives 0x10.
        int night = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        IntKeySignature signature = new IntKeySignature(night, versionKey);
        transformedRequestOptions = transformedRequestOptions.signature(signature);
        ((com.bumptech.glide.RequestBuilder) transformedRequestOptions).into(frameViewHolder.imageView);

        holder.itemView.setOnClickListener(new FolderOpenListener(this.listener, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        return new FrameViewHolder(this, inflater.inflate(R.layout.frames_item, parent, false));
    }
}
