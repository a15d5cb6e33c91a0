package listeners;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.az.birthdayphotoframes.activitys.ImageSelectActivity;

import config.AdConfigHelper;

/**
 * Click listener for the home screen's dialogs: mode 0 installs the promoted app, 1 picks from the
 * gallery, 2 takes a photo, 3 closes the frame type dialog and 4 closes the promo dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final ImageSelectActivity activity;
    public final Dialog dialog;
    public final int mode;

    public DialogClickListener(ImageSelectActivity activity, Dialog dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // The mode is fixed at construction; 3, 4 and any other value only dismiss.
        switch (this.mode) {
            case 0:
                // Opens the promoted app's address from the stored remote config.
                this.dialog.dismiss();
                // The dialog is dismissed before the view intent starts, so it is gone even if
                // starting fails.
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(AdConfigHelper.getString(this.activity, "FAB_WEB_DIALOG_URL", ""))));
                break;
            case 1:
                // Without the media permission the request (code 2) replays this click once granted.
                if (this.activity.checkStoragePermission("gallery")) {
                    this.dialog.dismiss();
                    this.activity.galleryLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                }
                break;
            case 2:
                // Without the camera permission the request (code 1) replays this click once granted.
                if (this.activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.CAMERA}, 1);
                    // This path leaves the dialog open; the replayed click dismisses it once the
                    // camera starts.
                    break;
                }
                // Title and description are stored with the new media row that the camera fills.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "New Picture");
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                // The camera writes its photo into this media entry; the camera result reads it back.
                ImageSelectActivity.selectedImageUri = this.activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT set, the camera writes into the entry and the result intent
                // need not carry the image.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageSelectActivity.selectedImageUri);
                // Dismissed before launching so the dialog is not left over the home screen on
                // return.
                this.dialog.dismiss();
                this.activity.cameraLauncher.launch(intent);
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
