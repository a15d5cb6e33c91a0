/*
 * Robolectric tests that build the home screen (ImageSelectActivity) with chosen preferences and
 * drive its buttons: share, privacy policy, My creation, back with the exit dialog, the update
 * prompt, the promo dialog, and the gallery and camera paths to the editor. Each permission
 * request is checked by its request code and then answered by calling onRequestPermissionsResult
 * by hand, which replays the blocked click. The next and nextForResult helpers skip the permission
 * request intents, so assertions see only the screens the app itself started.
 */
package com.az.birthdayphotoframes;

import static com.az.birthdayphotoframes.LaunchTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.az.birthdayphotoframes.activitys.FullImageDisplay;
import com.az.birthdayphotoframes.activitys.ImageSelectActivity;
import com.az.birthdayphotoframes.activitys.SaveActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import alert.AlertDialogHelper;

/** Home's buttons, the update prompt, the promo dialog and picking a photo. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;

    /**
     * Settings arrive as key and value pairs; the value "true" is stored as a boolean and any
     * other value as a string through AdConfigHelper.saveValue, so home("PP", url) stores PP as a
     * string. An odd count indexes past the end of the array.
     */
    private ImageSelectActivity home(String... settings) {
        for (int i = 0; i < settings.length; i += 2) {
            if (settings[i + 1].equals("true")) {
                app.getSharedPreferences("BirthdayPhotoApp", 0).edit().putBoolean(settings[i], true).commit();
            } else {
                config.AdConfigHelper.saveValue(app, settings[i], settings[i + 1]);
            }
        }
        ImageSelectActivity activity = Robolectric.buildActivity(ImageSelectActivity.class).setup().get();
        // Idling runs the posted work, so dialogs opened at startup are already showing when the
        // test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next activity started, past the permission dialogs' intents. */
    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Robolectric records each permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS; those entries are skipped, and null is returned once nothing
        // else was started.
        while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    private static ShadowActivity.IntentForResult nextForResult(Activity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The same skip, for activities started for a result, which the picker and the camera use.
        while (started != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) {
            started = shadowOf(activity).getNextStartedActivityForResult();
        }
        return started;
    }

    @Test
    public void homeButtonsBackAndNotificationPermission() {
        ImageSelectActivity activity = home();
        // Building the home screen asks for POST_NOTIFICATIONS with request code 112.
        assertEquals(112, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        activity.shareButton.performClick();
        Intent share = next(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the store details link for the app's own package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.az.birthdayphotoframes"));

        // Empty PP: the "Loading..." toast, nothing opened.
        activity.privacyPolicyButton.performClick();
        assertEquals("Loading...", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));

        // My creation asks the storage permission (code 3); the grant replays the click. Only
        // READ_MEDIA_IMAGES is granted, as Android 13 and later do.
        activity.myCreationButton.performClick();
        // Without the permission no activity has been started yet.
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(next(activity));
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The result is delivered by hand with code 3, and the replayed click is what starts
        // SaveActivity.
        activity.onRequestPermissionsResult(3, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{GRANTED});
        assertEquals(SaveActivity.class.getName(), next(activity).getComponent().getClassName());

        // Back: the exit dialog; No closes it, Yes leaves.
        activity.onBackPressed();
        // Back opens the exit dialog instead of finishing the activity.
        assertTrue(activity.exitDialog.isShowing());
        activity.exitDialog.findViewById(R.id.tvNo).performClick();
        assertFalse(activity.exitDialog.isShowing());
        // No only dismisses the dialog; the activity keeps running.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        activity.exitDialog.findViewById(R.id.tvYes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationRationaleSkipsTheRequest() {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        // When a rationale should be shown, home makes no request at startup, so nothing is
        // recorded.
        assertNull(shadowOf(home()).getLastRequestedPermission());
    }

    @Test
    public void storedPrivacyPolicyOpens() {
        // The stored PP string becomes the data of the ACTION_VIEW intent, unchanged.
        ImageSelectActivity activity = home("PP", "https://example.com/pp");
        activity.privacyPolicyButton.performClick();
        Intent intent = next(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/pp", intent.getDataString());
    }

    @Test
    public void updatePromptOffersUpdateAndCancel() {
        // A stored VERSION of 1.1 makes the update prompt show as the screen starts.
        ImageSelectActivity activity = home("VERSION", "1.1");
        AlertDialogHelper dialog = (AlertDialogHelper) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Update Available", dialog.titleView.getText().toString());

        // Update opens the market details page for the app's package.
        dialog.confirmButton.performClick();
        Intent market = next(activity);
        assertEquals("market://details?id=com.az.birthdayphotoframes", market.getDataString());

        dialog.cancelButton.performClick();
        // The dialog closes only after the looper is advanced a second, so it is checked after
        // that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void versionRuleDecidesThePrompt() {
        // Versions are compared part by part as numbers: 10 beats 9 although "1.10" sorts below
        // "1.9" as text, and 1.2 is below 1.2.1, which has one more part.
        assertTrue(ImageSelectActivity.compareVersions("1.10", "1.9") > 0);
        assertTrue(ImageSelectActivity.compareVersions("1.2", "1.2.1") < 0);
        assertEquals(0, ImageSelectActivity.compareVersions("1.0", "1.0"));
        // Equal or empty VERSION: no prompt.
        home("VERSION", "1.0");
        // Shown dialogs are collected for the whole test, so an empty list after each build means
        // that none of the builds so far opened one.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        home("VERSION", "");
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // A version with a non-numeric part gives no prompt either.
        home("VERSION", "1.1-beta");
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void promoDialogShowsStoredTextsImagesAndButtons() throws Exception {
        // An 8×8 PNG in a temp file serves as both the logo and the banner, loaded from its path.
        File logo = File.createTempFile("logo", ".png");
        try (OutputStream out = new FileOutputStream(logo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // FAB_WEB_DIALOG_SHOW is stored as a boolean and the rest as strings, which the dialog
        // reads back into its views.
        ImageSelectActivity activity = home("FAB_WEB_DIALOG_SHOW", "true", "FAB_WEB_DIALOG_TITLE", "Title",
                "FAB_WEB_DIALOG_APP_NAME", "Name", "FAB_WEB_DIALOG_APP_DESCRIPTION", "Description",
                "FAB_WEB_DIALOG_URL", "https://example.com/app", "FAB_WEB_DIALOG_APP_LOGO", logo.getPath(),
                "FAB_WEB_DIALOG_APP_BANNER", logo.getPath());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Title", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Name", ((TextView) dialog.findViewById(R.id.tvDescription1)).getText().toString());
        assertEquals("Description", ((TextView) dialog.findViewById(R.id.tvDescription2)).getText().toString());
        // The images appear only after some idling, so the test waits until both ImageViews hold a
        // drawable.
        idleUntil(() -> ((ImageView) dialog.findViewById(R.id.ivLogo)).getDrawable() != null
                && ((ImageView) dialog.findViewById(R.id.ivBanner)).getDrawable() != null);

        dialog.findViewById(R.id.tvInstall).performClick();
        // Install dismisses the dialog and opens the stored FAB_WEB_DIALOG_URL.
        assertEquals("https://example.com/app", next(activity).getDataString());
        assertFalse(dialog.isShowing());

        // The same dialog is shown again to test Cancel, which dismisses it and starts nothing.
        dialog.show();
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(next(activity));
    }

    @Test
    public void galleryPickOpensEditor() {
        ImageSelectActivity activity = home();
        // This click opens the dialog that the gallery click later dismisses.
        activity.frameHorizontalButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Without the media permission: request code 2, which replays the gallery click.
        activity.galleryButton.performClick();
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(next(activity));
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity.onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{GRANTED});
        // After the grant, the replayed click dismisses the dialog and launches ACTION_PICK for a
        // result.
        ShadowActivity.IntentForResult pick = nextForResult(activity);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertFalse(dialog.isShowing());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The pick result carries the chosen content URI, which home stores in selectedImageUri
        // and passes on to the editor with check set to "gallery".
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent editor = next(activity);
        assertEquals(FullImageDisplay.class.getName(), editor.getComponent().getClassName());
        assertEquals("gallery", editor.getStringExtra("check"));
        assertEquals(picked, ImageSelectActivity.selectedImageUri);
    }

    @Test
    public void cameraCaptureOpensEditorAndCloseDismisses() throws Exception {
        ImageSelectActivity activity = home();
        activity.frameHorizontalButton.performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        // Close only dismisses the dialog and starts nothing.
        first.findViewById(R.id.close).performClick();
        assertFalse(first.isShowing());

        // This button opens the dialog whose camera button is clicked next.
        activity.addImagesCameraButton.performClick();
        // Without CAMERA: request code 1, which replays the camera click.
        activity.cameraButton.performClick();
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{GRANTED});
        ShadowActivity.IntentForResult capture = nextForResult(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The media entry created before the launch is both the capture's EXTRA_OUTPUT and the
        // static selectedImageUri.
        Uri entry = ImageSelectActivity.selectedImageUri;
        assertNotNull(entry);
        assertEquals(entry, capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        // The camera writes its photo into the entry.
        try (OutputStream out = app.getContentResolver().openOutputStream(entry)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera result carries no data intent; home reads the photo from the stored entry and
        // opens the editor with check set to "camera".
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent editor = next(activity);
        assertEquals(FullImageDisplay.class.getName(), editor.getComponent().getClassName());
        assertEquals("camera", editor.getStringExtra("check"));
    }

    @Test
    public void cameraCaptureTheStoreRefusesOpensEditorOnTheCapture() throws Exception {
        // With CAMERA already granted, the click launches the capture directly, with no request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ImageSelectActivity activity = home();
        activity.addImagesCameraButton.performClick();
        activity.cameraButton.performClick();
        ShadowActivity.IntentForResult capture = nextForResult(activity);
        Uri entry = ImageSelectActivity.selectedImageUri;
        try (OutputStream out = app.getContentResolver().openOutputStream(entry)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // From here the media store refuses inserts, so any insert made while handling the result
        // fails; the editor still opens, and selectedImageUri keeps the capture's entry.
        TestMediaStore.install().refuseInserts = true;
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(FullImageDisplay.class.getName(), next(activity).getComponent().getClassName());
        assertEquals(entry, ImageSelectActivity.selectedImageUri);
    }
}
