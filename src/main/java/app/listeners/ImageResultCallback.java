/*
 * Receives the gallery result (mode 0) or the camera result (any other mode) for the full image
 * screen. It loads the chosen photo as a bitmap, keeps it in the screen's selectedBitmap and
 * imageUri, shows it in the shared image view and records where it came from. Results other than
 * RESULT_OK change nothing. An IOException while reading is printed and leaves the image view as
 * it was.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.az.birthdayphotoframes.activitys.FullImageDisplay;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * ActivityResultCallback for Gallery and Camera in FullImageDisplay.
 */
public final class ImageResultCallback implements ActivityResultCallback {
    public final FullImageDisplay display;

    public final int mode;

    public ImageResultCallback(FullImageDisplay display, int resultType) {
        this.mode = resultType;
        this.display = display;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (mode) {
            case 0: {
                final ActivityResult galleryResult = (ActivityResult) result;
                if (galleryResult.getResultCode() == Activity.RESULT_OK) {
                    // The picked image's URI comes from the result intent's data.
                    display.imageUri = galleryResult.getData().getData();
                    try {
                        Bitmap bitmap = display.selectedBitmap =
                                MediaStore.Images.Media.getBitmap(display.getContentResolver(), display.imageUri);
                        FullImageDisplay.gestureImage.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // This is set after the try, so the source is recorded whether or not the
                    // bitmap loaded.
                    FullImageDisplay.imageSource = "gallery";
                }
                break;
            }

            default: {
                // The photo is read from the screen's imageUri, the output location that was set
                // before the capture was launched.
                final ActivityResult cameraResult = (ActivityResult) result;
                if (cameraResult.getResultCode() == Activity.RESULT_OK) {
                    try {
                        // Store the captured photo in the media store and show the stored copy
                        Bitmap captured = MediaStore.Images.Media.getBitmap(display.getContentResolver(), display.imageUri);
                        Context applicationContext = display.getApplicationContext();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        captured.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        // insertImage saves a second copy titled Title; imageUri then points at
                        // that copy, not the capture entry. When the store refuses the copy,
                        // imageUri stays on the capture entry.
                        String stored = MediaStore.Images.Media.insertImage(
                                applicationContext.getContentResolver(), captured, "Title", null);
                        if (stored != null) {
                            display.imageUri = Uri.parse(stored);
                        }
                        // Re-reads from imageUri, so the bitmap shown and kept comes from the
                        // stored copy whenever one was made.
                        Bitmap bitmap = display.selectedBitmap =
                                MediaStore.Images.Media.getBitmap(display.getContentResolver(), display.imageUri);
                        FullImageDisplay.gestureImage.setImageBitmap(bitmap);
                        FullImageDisplay.imageSource = "camera";
                        Log.d("URI VAL", "selectedImageUri = " + display.imageUri.toString());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }
}
