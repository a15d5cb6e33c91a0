package app.gallery;

import android.net.Uri;
import android.view.View;

import com.az.birthdayphotoframes.Singleton.MyApplication;

/**
 * Delete icon of a saved-image row (mode 1): removes the picture at the position from the store,
 * then its row from the grid and its entry from MyApplication.imagePaths, so both lists stay
 * aligned.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final SavedImagesAdapter adapter;
    public final int position;
    public final int mode;

    public DeleteClickListener(SavedImagesAdapter adapter, int position, int mode) {
        this.adapter = adapter;
        // The position is fixed at bind time and stays right only because every delete rebinds all
        // rows.
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Only mode 1 deletes; any other mode does nothing.
        if (this.mode != 1) {
            return;
        }
        SavedImagesAdapter adapter = this.adapter;
        // imagePaths holds content URIs from API 29 and file paths before; deleteUris takes both.
        adapter.lastIndex = this.position;
        adapter.uris = new Uri[]{Uri.parse(String.valueOf(MyApplication.instance.imagePaths.get(this.position)))};
        SavedImagesAdapter.deleteUris(adapter.activity, adapter.uris);
        // Both lists drop the same index; removing from only one would shift every later row onto
        // the wrong picture.
        adapter.items.remove(this.position);
        MyApplication.instance.imagePaths.remove(this.position);
        // Rebinds the rows so their listeners carry the new positions.
        adapter.notifyDataSetChanged();
    }
}
