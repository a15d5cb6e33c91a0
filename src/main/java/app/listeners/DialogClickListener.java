/*
 * Handles one button in a dialog of the full image screen, with the action chosen by the mode
 * fixed at construction. Mode 0 turns the typed text into a centered sticker, 1 just closes the
 * dialog, 2 starts the camera, and any other value opens the gallery picker. Each branch reads or
 * writes state on the screen, such as its static text input and sticker view, its image URI and
 * its result launchers. The dialog stays open when the text is empty or a permission is still
 * missing.
 */
package app.listeners;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Layout;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;

import com.az.birthdayphotoframes.activitys.FullImageDisplay;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import app.gallery.FontListAdapter;
import tasks.DeferredAction;

/**
 * Click listener for dialogs in FullImageDisplay activity.
 * Handles adding a text sticker and picking a photo by camera or gallery.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final FullImageDisplay display;
    public final Dialog dialog;
    public final int mode;

    public DialogClickListener(final FullImageDisplay fullImageDisplay, final Dialog dialog, final int selectType) {
        mode = selectType;
        display = fullImageDisplay;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Empty text only shows a toast, leaving the dialog open for another try.
                if (FullImageDisplay.textInput.getText().toString().isEmpty()) {
                    Toast.makeText(display, "Please Add Text", Toast.LENGTH_SHORT).show();
                } else {
                    final TextSticker sticker = new TextSticker(display);
                    sticker.text = FullImageDisplay.textInput.getText().toString();
                    // The typeface is the font list's static selection, so it is whichever font
                    // was last picked there.
                    sticker.paint.setTypeface(FontListAdapter.selectedTypeface);
                    sticker.paint.setColor(FullImageDisplay.textInput.getCurrentTextColor());
                    sticker.alignment = Layout.Alignment.ALIGN_CENTER;
                    // updateText runs only after text, typeface, color and alignment are all set.
                    sticker.updateText();
                    final StickerView stickerView = FullImageDisplay.stickerView;
                    // Add now if the view is laid out, otherwise once it is
                    if (ViewCompat.isLaidOut(stickerView)) {
                        stickerView.addSticker(sticker, 1);
                    } else {
                        // DeferredAction carries the view and sticker, so the same add can run
                        // later from the view's queue.
                        stickerView.post(new DeferredAction(1, stickerView, sticker, 1));
                    }
                    dialog.dismiss();
                }
                break;

            case 1:
                dialog.dismiss();
                break;

            case 2:
                boolean cameraGranted = true;
                // A missing camera permission only sends the request with code 1; nothing here
                // launches the camera afterwards, so the user taps again once it is granted.
                if (display.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(display, new String[]{Manifest.permission.CAMERA}, 1);
                    cameraGranted = false;
                }

                if (cameraGranted) {
                    // An empty media store entry is created first and its URI kept on the screen,
                    // so the camera writes its photo there and the result handler can read it back
                    // from imageUri.
                    final ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, "New Picture");
                    values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                    display.imageUri = display.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, display.imageUri);
                    display.cameraLauncher.launch(intent);
                    dialog.dismiss();
                }
                break;

            default:
                boolean granted = true;
                // From TIRAMISU on, the check is for READ_MEDIA_IMAGES; earlier versions check
                // WRITE_EXTERNAL_STORAGE. Both paths request with code 2.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (display.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(display, new String[]{
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        }, 2);
                        granted = false;
                    }
                } else {
                    if (display.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(display, new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        }, 2);
                        granted = false;
                    }
                }

                // The dialog closes before the picker launches; after a failed check it stays open
                // and nothing is launched.
                if (granted) {
                    dialog.dismiss();
                    final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    display.galleryLauncher.launch(intent);
                }
                break;
        }
    }
}
