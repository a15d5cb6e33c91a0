/*
 * Drives FullImageDisplay under native graphics. Before each test a 60×40 PNG in one known colour
 * is written to the cache, published as ImageSelectActivity.selectedImageUri and opened with
 * check=gallery. The tests then work through the activity's static views (gestureImage,
 * stickerView, textInput, previewText, adHolder) and its dialogs. They cover frames, text
 * stickers, saving to the media store, changing the photo from gallery or camera, the brightness
 * filter, and Back handling. Folder dialogs are attached inside the content view rather than as
 * separate windows, so they are counted as children and not through ShadowDialog.
 */
package com.az.birthdayphotoframes.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.az.birthdayphotoframes.R;
import com.az.birthdayphotoframes.TestMediaStore;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.gallery.FontListAdapter;

/** The editor shows the picked photo, adds frames and text, and saves the picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullImageDisplayTest {
    /**
     * A distinct colour, so the saved picture can be searched for exact photo pixels.
     */
    private static final int PHOTO = Color.rgb(128, 64, 192);
    private FullImageDisplay activity;

    @Before
    public void openWithPickedPhoto() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
            photo.eraseColor(PHOTO);
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The activity reads the picked photo from this static field, so it has to be set before
        // the activity is built.
        ImageSelectActivity.selectedImageUri = Uri.fromFile(file);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullImageDisplay.class).putExtra("check", "gallery");
        activity = Robolectric.buildActivity(FullImageDisplay.class, intent).setup().get();
        idle();
    }

    /**
     * Runs posted tasks without moving the clock; delayed tasks stay pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * position indexes laid-out child views, not adapter items, so only visible rows can be
     * tapped.
     */
    private void tapFrame(int position) {
        RecyclerView frames = activity.findViewById(R.id.frames_recycler);
        frames.getChildAt(position).performClick();
        idle();
    }

    /**
     * Counts direct children of the content view that carry the folder dialog's container id, so
     * two stacked dialogs give 2.
     */
    private int dialogCount() {
        int count = 0;
        for (int i = 0; i < content().getChildCount(); i++) {
            count += content().getChildAt(i).getId() == R.id.dialogplus_outmost_container ? 1 : 0;
        }
        return count;
    }

    /** The overlay goes once the out animation has run (ActionListener, ActionRunnable). */
    private void finishAnimation() {
        // One simulated second is enough for the out animation's posted runnable to remove the
        // overlay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void framesTextAndSave() throws Exception {
        assertEquals("gallery", FullImageDisplay.imageSource);
        assertEquals(ImageSelectActivity.selectedImageUri, activity.imageUri);
        Bitmap shown = ((BitmapDrawable) FullImageDisplay.gestureImage.getDrawable()).getBitmap();
        assertSame(activity.selectedBitmap, shown);
        assertEquals(60, shown.getWidth());
        // (30, 20) is the centre of the 60×40 photo.
        assertEquals(PHOTO, shown.getPixel(30, 20));

        // One thumbnail per frame folder (Glide loads them off the main thread).
        RecyclerView frames = activity.findViewById(R.id.frames_recycler);
        assertEquals(2, frames.getChildCount());
        ImageView thumb = (ImageView) frames.getChildAt(1);
        // Up to 200 rounds of 20 ms real sleep plus idle, since the thumbnail decodes off the main
        // thread and only arrives through the looper.
        for (int i = 0; i < 200 && thumb.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(thumb.getDrawable());

        // A frame folder lists its two assets; choosing one puts it on the photo and closes it.
        tapFrame(1);
        assertEquals(1, dialogCount());
        // The folder dialog's content view is the asset list, reached through the static holder.
        RecyclerView assets = (RecyclerView) FullImageDisplay.adHolder.contentHolder.view;
        assertEquals(2, assets.getAdapter().getItemCount());
        assets.getChildAt(0).performClick();
        finishAnimation();
        assertEquals(0, dialogCount());
        // Index 0 because the frame is the first sticker added; the text sticker then becomes
        // index 1.
        assertTrue(FullImageDisplay.stickerView.stickers.get(0) instanceof DrawableSticker);

        // Text: preview, font, colour, Add.
        activity.findViewById(R.id.btn_text).performClick();
        idle();
        Dialog textDialog = ShadowDialog.getLatestDialog();
        FullImageDisplay.textInput.setText("Happy");
        // The preview follows the input as it changes, with no button press.
        assertEquals("Happy", FullImageDisplay.previewText.getText().toString());
        RecyclerView fonts = textDialog.findViewById(R.id.font_list);
        // The third font row; the adapter publishes the chosen face in its static
        // selectedTypeface.
        fonts.getChildAt(2).performClick();
        assertSame(FontListAdapter.selectedTypeface, FullImageDisplay.previewText.getTypeface());
        textDialog.findViewById(R.id.btn_color).performClick();
        idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The wheel is found by layout position in the picker, see colorWheel.
        colorWheel(picker).setColor(Color.BLUE, true);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.BLUE, FullImageDisplay.textInput.getCurrentTextColor());
        textDialog.findViewById(R.id.btn_add).performClick();
        idle();
        assertFalse(textDialog.isShowing());
        TextSticker text = (TextSticker) FullImageDisplay.stickerView.stickers.get(1);
        assertEquals("Happy", text.text);
        // The chosen colour and font move from the dialog onto the sticker's paint.
        assertEquals(Color.BLUE, text.paint.getColor());
        assertSame(FontListAdapter.selectedTypeface, text.paint.getTypeface());

        // Save: one picture in DCIM/<app_name>, found as My creation looks for it.
        activity.findViewById(R.id.btn_save).performClick();
        // The path contains the app_name folder under DCIM.
        assertTrue(FullImageDisplay.savedFile.getPath().contains("DCIM/Birthday Photo Frames/"));
        Bitmap saved = BitmapFactory.decodeFile(FullImageDisplay.savedFile.getAbsolutePath());
        // The saved picture has the width of the sticker view, so the photo and stickers are drawn
        // at view size.
        assertEquals(FullImageDisplay.stickerView.getWidth(), saved.getWidth());
        // The photo and, over it, the chosen frame are drawn into the picture.
        int frameColour = ((BitmapDrawable) ((DrawableSticker) FullImageDisplay.stickerView.stickers.get(0)).drawable).getBitmap().getPixel(0, 0);
        int[] pixels = new int[saved.getWidth() * saved.getHeight()];
        saved.getPixels(pixels, 0, saved.getWidth(), 0, 0, saved.getWidth(), saved.getHeight());
        assertTrue(Arrays.stream(pixels).anyMatch(p -> p == frameColour));
        assertTrue(Arrays.stream(pixels).anyMatch(p -> p == PHOTO));
        // Looks the file up by relative_path, as My creation does; exactly one row, whose _data is
        // the saved path, shows a single insert.
        try (Cursor rows = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data"}, "relative_path like ? ", new String[]{"%DCIM/Birthday Photo Frames%"}, null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals(FullImageDisplay.savedFile.getAbsolutePath(), rows.getString(0));
        }
        assertEquals(ImageSaveActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depends on the picker's layout: the first child of the custom panel is a column, and the
     * wheel is that column's first child.
     */
    private static colorpicker.ColorWheelView colorWheel(AlertDialog picker) {
        ViewGroup column = (ViewGroup) ((ViewGroup) picker.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        return (colorpicker.ColorWheelView) column.getChildAt(0);
    }

    @Test
    public void changePhotoByGalleryAndCamera() throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        // Without the permission the click only asks for it (code 2) and the dialog stays.
        activity.findViewById(R.id.btn_change_photo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_gallay).performClick();
        // Without the permission only a request with code 2 is made.
        assertEquals(2, shadow.getLastRequestedPermission().requestCode);
        assertTrue(dialog.isShowing());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        dialog.findViewById(R.id.btn_gallay).performClick();
        assertFalse(dialog.isShowing());
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // insertImage answers the new entry's URI as a string, which is then handed back as the
        // gallery result.
        Uri picked = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888), "other", null));
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, activity.imageUri);
        assertEquals(30, activity.selectedBitmap.getWidth());
        assertSame(activity.selectedBitmap, ((BitmapDrawable) FullImageDisplay.gestureImage.getDrawable()).getBitmap());

        // Camera: it writes into a new media entry; the shown photo is a stored copy of it.
        activity.findViewById(R.id.btn_change_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera).performClick();
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Bitmap before = activity.selectedBitmap;
        // The result data is null because the camera wrote to the EXTRA_OUTPUT URI, not into the
        // result intent.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals("camera", FullImageDisplay.imageSource);
        // After a capture the activity shows a stored copy, so its URI differs from the capture
        // target.
        assertNotEquals(output, activity.imageUri);
        assertNotSame(before, activity.selectedBitmap);
        assertSame(activity.selectedBitmap, ((BitmapDrawable) FullImageDisplay.gestureImage.getDrawable()).getBitmap());
    }

    @Test
    public void cameraPhotoTheStoreRefusesIsShownFromTheCapture() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.btn_change_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Installed after the capture is written, so the write still reaches the real store and
        // only the copy's insert is refused; the activity then falls back to the capture URI.
        TestMediaStore.install().refuseInserts = true;
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(output, activity.imageUri);
        assertEquals(30, activity.selectedBitmap.getWidth());
    }

    @Test
    public void brightnessFilterValues() {
        SeekBar bar = activity.findViewById(R.id.brightness_seekbar);
        // The five pairs fit alpha = |p − 100| × 255 / 100, truncated: white SRC_OVER above 100,
        // black SRC_ATOP below. For example 150 gives 50 × 255 / 100 = 127, and 40 gives 60 × 255
        // / 100 = 153.
        int[] progress = {150, 200, 100, 40, 0};
        PorterDuffColorFilter[] expected = {
                new PorterDuffColorFilter(Color.argb(127, 255, 255, 255), PorterDuff.Mode.SRC_OVER),
                new PorterDuffColorFilter(Color.argb(255, 255, 255, 255), PorterDuff.Mode.SRC_OVER),
                new PorterDuffColorFilter(Color.argb(0, 255, 255, 255), PorterDuff.Mode.SRC_OVER),
                new PorterDuffColorFilter(Color.argb(153, 0, 0, 0), PorterDuff.Mode.SRC_ATOP),
                new PorterDuffColorFilter(Color.argb(255, 0, 0, 0), PorterDuff.Mode.SRC_ATOP)};
        for (int i = 0; i < progress.length; i++) {
            bar.setProgress(progress[i]);
            assertEquals(expected[i], FullImageDisplay.gestureImage.getColorFilter());
        }
    }

    @Test
    public void emptyTextWarnsAndCancelCloses() {
        activity.findViewById(R.id.btn_text).performClick();
        idle();
        Dialog textDialog = ShadowDialog.getLatestDialog();
        textDialog.findViewById(R.id.btn_add).performClick();
        // An empty Add shows a toast, keeps the dialog open and adds no sticker.
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(textDialog.isShowing());
        assertTrue(FullImageDisplay.stickerView.stickers.isEmpty());
        textDialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(textDialog.isShowing());
    }

    @Test
    public void oneFolderDialogAndBack() {
        // A second tap on the frame leaves one dialog, and choosing still closes it.
        tapFrame(0);
        // The second tap on the same folder must not stack another dialog.
        tapFrame(0);
        assertEquals(1, dialogCount());
        ((RecyclerView) FullImageDisplay.adHolder.contentHolder.view).getChildAt(1).performClick();
        finishAnimation();
        assertEquals(0, dialogCount());
        assertEquals(1, FullImageDisplay.stickerView.stickers.size());

        // Back closes an open folder dialog, not the editor.
        tapFrame(0);
        // Down and up are both sent, as a real key press would be; the dialog takes the press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        finishAnimation();
        assertEquals(0, dialogCount());
        // The flag stays false, showing the press went to the dialog and not to the editor's
        // double-Back logic.
        assertFalse(activity.backPressed);

        // First Back warns and is forgotten after 2 s; two quick ones leave.
        activity.onBackPressed();
        assertTrue(activity.backPressed);
        assertFalse(activity.isFinishing());
        // Two simulated seconds clear the first press, so a single later press warns again instead
        // of leaving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.backPressed);
        activity.onBackPressed();
        activity.onBackPressed();
        // Two presses with no time in between finish the activity.
        assertTrue(activity.isFinishing());
    }
}
