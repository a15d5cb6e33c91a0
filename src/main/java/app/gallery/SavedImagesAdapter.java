/*
 * Shows saved images in a list and wires each cell to delete, share or open actions, and provides
 * a static helper that deletes a set of image URIs. On Android 10 and later deletion goes through
 * the content resolver, and when the system requires user consent it launches the consent request
 * for a result; on older versions each URI's string form is used as a file path. Checked
 * exceptions from that helper escape unchecked through sneakyThrow.
 */
package app.gallery;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ImageItem;

import com.az.birthdayphotoframes.R;
import com.az.birthdayphotoframes.activitys.SaveActivity;

import java.io.File;
import java.util.ArrayList;

public final class SavedImagesAdapter extends RecyclerView.Adapter {
    public Uri[] uris;
    public int lastIndex;
    public final Activity activity;
    public final ArrayList items;

    public SavedImagesAdapter(SaveActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    public static void deleteUris(Activity activity, Uri[] uris) {

        try {

            ContentResolver contentResolver = activity.getContentResolver();

            // RecoverableSecurityException exists only from API 29, so its catch has to stay
            // inside this check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                try {
                    int length = uris.length;
                    int i = 0;

                    while (i < length) {
                        Uri uri = uris[i];
                        contentResolver.delete(uri, null, null);
                        i++;
                    }


                } catch (RecoverableSecurityException ex) {

                    // Deletion stops at the first URI that needs consent and the remaining ones
                    // are not attempted; the outcome arrives in the activity's onActivityResult
                    // with request code 9001.
                    activity.startIntentSenderForResult(ex.getUserAction().getActionIntent().getIntentSender(), 9001, null, 0, 0, 0, null);
                }
            } else {

                int length = uris.length;
                int i = 0;

                while (i < length) {

                    Uri uri = uris[i];
                    new File(String.valueOf(uri)).delete();
                    i++;
                }
            }

        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GalleryViewHolder viewHolder = (GalleryViewHolder) holder;
        // The file is decoded on each bind; a path that can't be decoded gives a null bitmap and
        // leaves the image view empty.
        File file = new File(((ImageItem) this.items.get(position)).path);
        viewHolder.mainImage.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        // Listeners capture the bind-time position and file; the layout tap shares the image (mode
        // 0) and the image tap opens the folder fragment (mode 1).
        viewHolder.deleteImage.setOnClickListener(new DeleteClickListener(this, position, 1));
        viewHolder.relativeLayout.setOnClickListener(new ImageActionListener(this, file, 0));
        viewHolder.mainImage.setOnClickListener(new ImageActionListener(this, file, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GalleryViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.new_save_adapter, parent, false));
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
