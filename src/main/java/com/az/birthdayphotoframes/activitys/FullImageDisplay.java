/*
 * Runs the photo editor through static fields that other listeners and dialogs read: onCreate
 * loads the photo picked on home, fills the frame strip, wires the three buttons and may preload
 * an AppLovin interstitial. Text, photo change and frame picks go through dialogs whose listeners
 * reach back into these statics, so each newly opened editor or dialog replaces the references
 * left by the previous one. saveImage renders the sticker view to a bitmap, writes it, records the
 * result in savedFile and opens ImageSaveActivity.
 */
package com.az.birthdayphotoframes.activitys;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.az.birthdayphotoframes.R;
import com.az.birthdayphotoframes.Singleton.MyApplication;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import ads.AppLovinInterstitialHelper;
import app.alert.ActionRunnable;
import app.dialog.AdHolder;
import app.gallery.FontListAdapter;
import app.gallery.FrameAdapter;
import app.gallery.StickerAdapter;
import app.listeners.AdLoadListener;
import app.listeners.BrightnessSeekListener;
import app.listeners.DialogClickListener;
import app.listeners.DisplayClickListener;
import app.listeners.FullTextWatcher;
import app.listeners.ImageResultCallback;
import app.model.FrameItem;
import config.AdConfigHelper;

/**
 * The editor: the photo picked on home with brightness, frames from asset folders, text stickers
 * and a new photo from gallery or camera. Save writes the composed picture under DCIM/app_name
 * and opens the saved screen.
 */
public class FullImageDisplay extends AppCompatActivity {
    /**
     * Static, so the listeners and dialogs reach the views of the open editor.
     */
    public static ImageView gestureImage;
    /**
     * Assigned each time showTextDialog runs, so it is null until the first text dialog opens.
     */
    public static EditText textInput;
    public static TextView previewText;
    public static StickerView stickerView;
    public static AdHolder adHolder;
    /**
     * "gallery" or "camera": where the shown photo came from.
     */
    public static String imageSource;
    /**
     * Set by saveImage just before ImageSaveActivity starts.
     */
    public static File savedFile;

    /**
     * Set by the first Back; ActionRunnable kind 1 clears it 2 seconds later.
     */
    public boolean backPressed;
    public ArrayList frameItems;
    public AssetManager assetManager;
    public StickerAdapter stickerAdapter;
    public AppLovinInterstitialHelper interstitialLoader;
    public Uri imageUri;
    public Bitmap selectedBitmap;

    /**
     * Registered during field initialisation, since registerForActivityResult must run before the
     * activity starts; results go to ImageResultCallback with 0 for gallery and 1 for camera.
     */
    public final ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ImageResultCallback(this, 0));

    public final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ImageResultCallback(this, 1));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_image_display);
        assetManager = getAssets();
        gestureImage = findViewById(R.id.gesture_image);
        stickerView = findViewById(R.id.sticker_view);
        // Taken from the "check" extra of the launching intent.
        imageSource = getIntent().getStringExtra("check");
        imageUri = ImageSelectActivity.selectedImageUri;
        try {
            // Decodes the full picture; on an IOException the image stays empty but the editor
            // still opens.
            selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            gestureImage.setImageBitmap(selectedBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

        SeekBar brightness = findViewById(R.id.brightness_seekbar);
        brightness.setOnSeekBarChangeListener(new BrightnessSeekListener());

        // One thumbnail per frame folder under assets.
        ArrayList frames = new ArrayList();
        // The folder names must match the asset directories, because StickerAdapter opens assets
        // at folder + "/" + name.
        frames.add(new FrameItem(R.drawable.thumb_frames1, "frames1"));
        frames.add(new FrameItem(R.drawable.thumb_frames2, "frames2"));
        RecyclerView framesList = findViewById(R.id.frames_recycler);
        framesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        framesList.setAdapter(new FrameAdapter(this, frames, new AdLoadListener(this)));

        findViewById(R.id.btn_change_photo).setOnClickListener(view -> showPhotoDialog());
        findViewById(R.id.btn_text).setOnClickListener(view -> showTextDialog());
        findViewById(R.id.btn_save).setOnClickListener(view -> saveImage());

        // As on home, the interstitial is preloaded only on the non-Google ad path.
        if (MyApplication.instance.isInternetConnected() && !AdConfigHelper.getBoolean(this, "IS_GOOGLE_ADS")) {
            interstitialLoader = new AppLovinInterstitialHelper(this, new AdLoadListener(this));
            interstitialLoader.loadAd();
        }
    }

    /**
     * Gallery (mode 3) or camera (mode 2) replaces the photo; close is mode 1.
     */
    public final void showPhotoDialog() {
        // A new dialog is built on each tap, so its listeners always get that dialog to close.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.frame_type);
        dialog.findViewById(R.id.btn_gallay).setOnClickListener(new DialogClickListener(this, dialog, 3));
        dialog.findViewById(R.id.btn_camera).setOnClickListener(new DialogClickListener(this, dialog, 2));
        dialog.findViewById(R.id.close).setOnClickListener(new DialogClickListener(this, dialog, 1));
        dialog.show();
    }

    /**
     * The input with its live preview, the font list, the colour picker, Add (mode 0) and
     * Cancel (mode 1).
     */
    public final void showTextDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.text_dialog);
        // Overwrites the statics on each opening, so FontListAdapter and the watcher act on this
        // dialog's views.
        textInput = dialog.findViewById(R.id.text_input);
        previewText = dialog.findViewById(R.id.preview_text);
        textInput.addTextChangedListener(new FullTextWatcher(textInput, 0));
        RecyclerView fontList = dialog.findViewById(R.id.font_list);
        fontList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fontList.setAdapter(new FontListAdapter(this));
        dialog.findViewById(R.id.btn_color).setOnClickListener(new DisplayClickListener(this, 0));
        dialog.findViewById(R.id.btn_add).setOnClickListener(new DialogClickListener(this, dialog, 0));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DialogClickListener(this, dialog, 1));
        dialog.show();
    }

    /**
     * Draws the photo with its stickers into one picture and writes it to DCIM/app_name: through
     * MediaStore from API 29 (My creation finds it by relative_path), as a file before.
     */
    public final void saveImage() {
        // Sized to the sticker view, so the view must be laid out: createBitmap rejects a width or
        // height of zero.
        Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view as shown on screen, photo and stickers together, into the bitmap.
        stickerView.draw(new Canvas(bitmap));
        // A millisecond timestamp keeps names distinct, giving names of the form
        // "IMG_<millis>.png".
        String name = "IMG_" + System.currentTimeMillis() + ".png";
        // Gives a relative folder such as "DCIM/<app_name>", used as RELATIVE_PATH on API 29 and
        // up and under external storage before.
        String folder = Environment.DIRECTORY_DCIM + File.separator + getString(R.string.app_name);
        try {
            OutputStream out;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, folder);
                // insert creates the MediaStore row and returns its URI, which openOutputStream
                // then writes the bytes into.
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                out = getContentResolver().openOutputStream(uri);
                // The DATA column supplies a file system path for savedFile.
                try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                    cursor.moveToFirst();
                    savedFile = new File(cursor.getString(0));
                }
            } else {
                File dir = new File(Environment.getExternalStorageDirectory(), folder);
                // Creates the folder when it is missing so the FileOutputStream below can open the
                // file.
                dir.mkdirs();
                savedFile = new File(dir, name);
                out = new FileOutputStream(savedFile);
            }
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // Closed before the next screen starts, so the whole file is written by then.
            out.close();
            // Reached only after a successful write; an IOException shows the toast instead.
            startActivity(new Intent(this, ImageSaveActivity.class));
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The first Back only warns; a second one within 2 seconds leaves.
     */
    @Override
    public void onBackPressed() {
        // A second Back while the flag is still set closes the editor.
        if (backPressed) {
            finish();
            return;
        }
        backPressed = true;
        Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        // Posted to the main looper, so the flag is cleared on the UI thread 2000 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 1), 2000);
    }
}
