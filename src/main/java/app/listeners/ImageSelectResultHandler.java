/*
 * Receives activity results for the image select screen and forwards the chosen photo to
 * FullImageDisplay. Both modes act only on RESULT_OK. The chosen URI ends up in the static
 * ImageSelectActivity.selectedImageUri, pendingSource is set to "gallery" or "camera" and passed
 * as the "check" extra, and the select screen is finished. Any other result code leaves everything
 * unchanged.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.az.birthdayphotoframes.activitys.FullImageDisplay;
import com.az.birthdayphotoframes.activitys.ImageSelectActivity;
import com.safedk.android.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ImageSelectResultHandler implements ActivityResultCallback {

  public final int mode;

  public final ImageSelectActivity activity;

  public ImageSelectResultHandler(ImageSelectActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  // Mode 0 handles a gallery pick, any other mode a camera capture
  @Override
  public final void onActivityResult(Object result) {
    ImageSelectActivity activity = this.activity;
    switch (this.mode) {
      case 0 -> {
        ActivityResult activityResult = (ActivityResult) result;
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
          // The picked image's URI comes from the result intent's data.
          ImageSelectActivity.selectedImageUri = activityResult.getData().getData();
          activity.pendingSource = "gallery";
          Intent intent = new Intent(activity, FullImageDisplay.class);
          intent.putExtra("check", activity.pendingSource);
          safeStartActivity(activity, intent);
          activity.finish();
        }
      }
      default -> {
        ActivityResult activityResult = (ActivityResult) result;
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
          try {
            // The capture is read from the URI already held in selectedImageUri; this mode does
            // not read the result intent.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), ImageSelectActivity.selectedImageUri);
            Context applicationContext = activity.getApplicationContext();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // Swaps in the URI of the copy inserted into the shared image store, so later screens
            // read that copy. When the store refuses the copy, selectedImageUri stays on the
            // capture.
            String inserted =
                    MediaStore.Images.Media.insertImage(
                        applicationContext.getContentResolver(), bitmap, "Title", null);
            if (inserted != null) {
              ImageSelectActivity.selectedImageUri = Uri.parse(inserted);
            }
            Log.d("URI VAL", "selectedImageUri = " + ImageSelectActivity.selectedImageUri.toString());
          } catch (IOException e) {
            e.printStackTrace();
          }
          activity.pendingSource = "camera";
          Intent intent = new Intent(activity, FullImageDisplay.class);
          intent.putExtra("check", activity.pendingSource);
          safeStartActivity(activity, intent);
          activity.finish();
        }
      }
    }
  }
  /**
   * Logs the call, ignores a null intent and otherwise starts the activity.
   */
  public static void safeStartActivity(Context context, Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
    if (intent == null)
      return;
    context.startActivity(intent);
  }
}
