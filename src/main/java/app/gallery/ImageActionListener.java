/*
 * Handles taps on a saved image: mode 0 shares the image file through the system chooser, and any
 * other mode opens a folder fragment for that file's path inside the save activity. Sharing
 * decodes the file, inserts the bitmap into the media store and sends the returned content URI.
 * Opening pops the top back-stack entry, if any, and adds a new fragment that receives the path as
 * an argument.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fragments.FolderFragment;

import com.az.birthdayphotoframes.R;
import com.az.birthdayphotoframes.activitys.SaveActivity;
import com.safedk.android.utils.Logger;

import java.io.File;

public final class ImageActionListener implements View.OnClickListener {

    public final int mode;
    public final SavedImagesAdapter adapter;
    public final File file;

    public ImageActionListener(SavedImagesAdapter adapter, File file, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {

        SavedImagesAdapter adapter = this.adapter;
        File file = this.file;

        switch (this.mode) {


            case 0:

                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                // insertImage adds a new media-store copy titled "temp" on each call and returns
                // its content URI as a string.
                String path = MediaStore.Images.Media.insertImage(adapter.activity.getContentResolver(), bitmap, "temp", null);
                // A file that can't be decoded or stored gives no path and nothing to share.
                if (path == null) {
                    break;
                }
                Uri imageUri = Uri.parse(path);
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The stream extra carries the media-store URI rather than the private file path,
                // and the chooser lets the user pick the receiving app.
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                startActivityLogged(adapter.activity, Intent.createChooser(intent, "Share"));
                break;

            default:

                // The cast holds because the adapter's constructor only accepts a SaveActivity.
                FragmentManager fm = ((SaveActivity) adapter.activity).getSupportFragmentManager();
                // Popping the current top entry first means repeated taps replace the previously
                // added fragment instead of piling up entries.
                if (fm.getBackStackEntryCount() > 0) fm.popBackStack();
                Fragment fragment = new FolderFragment();
                FragmentActivity activity = (SaveActivity) adapter.activity;
                String filePath = file.getAbsolutePath();
                // Any exception while building or committing the transaction is caught and
                // dropped, so the tap then has no visible effect.
                try {
                    Bundle args = new Bundle();
                    args.putString("PATH", filePath);
                    fragment.setArguments(args);
                    FragmentManager manager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    // Adding to the back stack under the fragment's class name lets Back remove
                    // it, and lets the pop above remove it on the next tap.
                    transaction.add(R.id.contain_layout, fragment).addToBackStack(FolderFragment.class.getName());
                    transaction.commit();
                } catch (Exception e) {}
        }
    }

    // Logs the call and starts the activity unless the intent is null
    public static void startActivityLogged(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
