/*
 * Runs the home screen: its five main buttons hand action codes 2 to 6 to
 * ImageSelectClickListener. showFrameTypeDialog builds a picker whose gallery, camera and close
 * buttons go to DialogClickListener. When the device is online, onCreate may prompt for an update
 * by comparing the installed versionName with the configured VERSION. It may also show a
 * promotional dialog filled from config strings, and it loads an interstitial on the non-Google ad
 * path. An exit dialog with its own native ad is built up front and shown on back, and a granted
 * storage result replays the button click that needed it.
 */
package com.az.birthdayphotoframes.activitys;

import app.imaging.MultiModeDelegate;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import alert.AlertDialogHelper;
import listeners.DialogClickListener;
import app.listeners.ImageSelectClickListener;
import app.listeners.ImageSelectResultHandler;

import ads.AppLovinInterstitialHelper;
import ads.AppLovinNativeAdHelper;

import adloaders.NativeAdLoader;

import com.az.birthdayphotoframes.R;
import com.az.birthdayphotoframes.Singleton.MyApplication;
import com.bumptech.glide.Glide;
import app.alert.DialogDismissAction;

import java.util.Objects;

import config.AdConfigHelper;

public class ImageSelectActivity extends FragmentActivity {

    public Dialog exitDialog;
    public LinearLayout myCreationButton;
    public LinearLayout frameHorizontalButton;
    public LinearLayout cameraButton;
    public LinearLayout galleryButton;
    public LinearLayout addImagesCameraButton;
    public LinearLayout shareButton;
    public LinearLayout privacyPolicyButton;
    /**
     * Static, so a single value is shared by all instances and can be read without one.
     */
    public static Uri selectedImageUri;
    public AppLovinInterstitialHelper adLoader;
    public String pendingSource;
    /**
     * Compares dotted version strings part by part as integers, returning negative, zero or
     * positive. For example, 1.2.10 against 1.2.9 gives positive since 10 > 9, and 1.2 against
     * 1.2.0 gives negative because equal leading parts leave the shorter string lower. A
     * non-numeric part, including an empty string, throws NumberFormatException.
     */
    public static int compareVersions(String version1, String version2) {
        String[] components1 = version1.split("\\.");
        String[] components2 = version2.split("\\.");

        int length = Math.min(components1.length, components2.length);

        for (int i = 0; i < length; i++) {
            int component1 = Integer.valueOf(components1[i]);
            int component2 = Integer.parseInt(components2[i]);

            int result = Integer.compare(component1, component2);

            if (result != 0) {
                return result;
            }
        }

        return Integer.compare(components1.length, components2.length);
    }

    /**
     * Registered as field initializers so registration happens before the activity starts, as the
     * result API requires; both launchers share one handler class, with mode 0 here and mode 1 for
     * the camera launcher.
     */
    public final ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ImageSelectResultHandler(this, 0)
    );

    public final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ImageSelectResultHandler(this, 1)
    );

    public ImageSelectActivity() {
    }

    /**
     * Builds a new dialog on each call and stores its gallery and camera buttons in fields, which
     * onRequestPermissionsResult later clicks; gallery, camera and close carry DialogClickListener
     * codes 1, 2 and 3.
     */
    public final void showFrameTypeDialog() {
        Dialog frameTypeDialog = new Dialog(this);
        frameTypeDialog.setContentView(R.layout.frame_type);
        Objects.requireNonNull(frameTypeDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        galleryButton = frameTypeDialog.findViewById(R.id.btn_gallay);
        cameraButton = frameTypeDialog.findViewById(R.id.btn_camera);
        ImageView closeButton = frameTypeDialog.findViewById(R.id.close);
        galleryButton.setOnClickListener(new DialogClickListener(this, frameTypeDialog, 1));
        cameraButton.setOnClickListener(new DialogClickListener(this, frameTypeDialog,2));
        closeButton.setOnClickListener(new DialogClickListener(this, frameTypeDialog,3));

        frameTypeDialog.show();
    }

    /**
     * Returns true only when permission is already held; otherwise it starts an asynchronous
     * request and returns false, and the answer comes back in onRequestPermissionsResult. The
     * creation source uses request code 3, which on grant clicks myCreationButton; any other
     * source uses 2, which clicks galleryButton. For example, a gallery source on API 34 without
     * access requests with code 2, and a grant then triggers galleryButton.performClick.
     */
    public final boolean checkStoragePermission(String source) {
        // From API 33 on it checks READ_MEDIA_IMAGES; below, WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                if (source == "creation") {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                }
                return false;
            }

        } else {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                if (source == "creation") {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                }
                return false;
            }

        }
    }

    /**
     * Creates an interstitial helper around NativeAdLoader mode 2, keeps it in adLoader and starts
     * loading at once.
     */
    public final void loadAds() {
        adLoader = new AppLovinInterstitialHelper(ImageSelectActivity.this, new NativeAdLoader(this,2));
        adLoader.loadAd();
    }

    /**
     * Sets the texts on the helper's fields and, when the buttons already exist, on the buttons
     * themselves, so the labels hold either way; confirm goes to MultiModeDelegate mode 3 and
     * cancel to DialogDismissAction mode 1.
     */
    public final void showUpdateDialog() {
        AlertDialogHelper updateDialog = new AlertDialogHelper(this);
        updateDialog.setTitleText("Update Available");
        updateDialog.setContentText("A new version of\n" + getString(R.string.app_name) + " \n is available. Please update to version");
        updateDialog.confirmText = "Update";
        TextView confirmButton = updateDialog.confirmButton;
        if (confirmButton != null) {
            confirmButton.setText("Update");
        }
        updateDialog.confirmClickListener = new MultiModeDelegate(this, 3);
        updateDialog.cancelText = "Cancel";
        if (updateDialog.cancelButton != null) {
            updateDialog.cancelButton.setVisibility(View.VISIBLE);
            updateDialog.cancelButton.setText(updateDialog.cancelText);
        }
        updateDialog.cancelClickListener = new DialogDismissAction(1, this, updateDialog);
        updateDialog.show();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout draw under a status bar that is cleared of translucency and made fully
        // transparent.
        final View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(winParams);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.fragment_sub);
        frameHorizontalButton = findViewById(R.id.btn_frame_horizonatal);
        addImagesCameraButton = findViewById(R.id.btn_add_images_cameraa);
        shareButton = findViewById(R.id.btn_share);
        privacyPolicyButton = findViewById(R.id.btn_privacy_policy);
        myCreationButton = findViewById(R.id.btn_my_creation);
        frameHorizontalButton.setOnClickListener(new ImageSelectClickListener(this, 2));
        addImagesCameraButton.setOnClickListener(new ImageSelectClickListener(this, 3));
        shareButton.setOnClickListener(new ImageSelectClickListener(this, 4));
        privacyPolicyButton.setOnClickListener(new ImageSelectClickListener(this, 5));
        myCreationButton.setOnClickListener(new ImageSelectClickListener(this, 6));
        if (MyApplication.instance.isInternetConnected()) {
            try {
                // An empty configured VERSION skips the check. Otherwise a negative comparison
                // shows the prompt: installed 1.0.5 against 1.1 stops at the second part, where 0
                // < 1, so the dialog appears; equal versions give 0 and no dialog.
                if (!AdConfigHelper.getString(this,"VERSION","").equals("")) {
                    if (compareVersions(getPackageManager().getPackageInfo(getPackageName(), 0).versionName, AdConfigHelper.getString(this,"VERSION","")) < 0) {
                        showUpdateDialog();
                    }
                }
            } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
                // A version with a non-numeric part gives no prompt.
            }
            // The promo dialog is not cancelable by back or outside taps, so only its cancel
            // button (code 4) and install button (code 0) act on it; Glide loads its logo and
            // banner from configured addresses.
            if (AdConfigHelper.getBoolean(this, "FAB_WEB_DIALOG_SHOW")) {
                Dialog dialog = new Dialog(this);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_app_open);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                ImageView appIcon = dialog.findViewById(R.id.ivLogo);
                ImageView appBanner = dialog.findViewById(R.id.ivBanner);
                TextView appNameTitle = dialog.findViewById(R.id.tvTitle);
                TextView appName = dialog.findViewById(R.id.tvDescription1);
                TextView appDescription = dialog.findViewById(R.id.tvDescription2);
                TextView appCancel = dialog.findViewById(R.id.tvCancel);
                TextView appOk = dialog.findViewById(R.id.tvInstall);
                Glide.with(this).load(AdConfigHelper.getString(ImageSelectActivity.this, "FAB_WEB_DIALOG_APP_LOGO","")).into(appIcon);
                Glide.with(this).load(AdConfigHelper.getString(ImageSelectActivity.this, "FAB_WEB_DIALOG_APP_BANNER","")).into(appBanner);
                appNameTitle.setText(AdConfigHelper.getString(ImageSelectActivity.this, "FAB_WEB_DIALOG_TITLE",""));
                appName.setText(AdConfigHelper.getString(ImageSelectActivity.this, "FAB_WEB_DIALOG_APP_NAME",""));
                appDescription.setText(AdConfigHelper.getString(ImageSelectActivity.this, "FAB_WEB_DIALOG_APP_DESCRIPTION",""));
                appCancel.setOnClickListener(new DialogClickListener(this, dialog,4));
                appOk.setOnClickListener(new DialogClickListener(this, dialog,0));
                // If showing fails, the dialog is dismissed rather than letting the error escape
                // onCreate.
                try {
                    dialog.show();
                } catch (Exception e) {
                    dialog.dismiss();
                }
            }
        }
        try {
            // Built once here and reused by onBackPressed; its window is 90 percent of the screen
            // in each direction, so a 1080 by 2400 screen gives 972 by 2160. tvYes and tvNo carry
            // ImageSelectClickListener codes 0 and 1, beside the main buttons' 2 to 6.
            exitDialog = new Dialog(this);
            exitDialog.setCancelable(true);
            exitDialog.setContentView(R.layout.dialog_exit_new);
            Objects.requireNonNull(exitDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
            int dialogHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.90);
            exitDialog.getWindow().setLayout(dialogWidth, dialogHeight);
            TextView tvYes = exitDialog.findViewById(R.id.tvYes);
            TextView tvNo = exitDialog.findViewById(R.id.tvNo);
            tvYes.setOnClickListener(new ImageSelectClickListener(this, 0));
            tvNo.setOnClickListener(new ImageSelectClickListener(this, 1));
            FrameLayout adContainerView = exitDialog.findViewById(R.id.fl_adplaceholder);
            TextView text_Ad_Loading = exitDialog.findViewById(R.id.tvAdisLoading);
            // The exit dialog's ad loads now, before the dialog is ever shown.
            if (MyApplication.instance.isInternetConnected()) {
                if (AdConfigHelper.getBoolean(ImageSelectActivity.this, "IS_GOOGLE_ADS")) {
                    MyApplication.instance.adManager.loadNative(ImageSelectActivity.this, adContainerView, text_Ad_Loading);
                } else {
                    new AppLovinNativeAdHelper(ImageSelectActivity.this,adContainerView,text_Ad_Loading);
                }
            }
        } catch (Exception e) {
        }
        // Only the non-Google path loads an interstitial; with IS_GOOGLE_ADS set, this screen
        // loads native ads alone.
        if (MyApplication.instance.isInternetConnected() && !AdConfigHelper.getBoolean(this, "IS_GOOGLE_ADS")) {
            loadAds();
        }
        // POST_NOTIFICATIONS is a runtime permission from TIRAMISU on, so it is requested only
        // above S_V2. Its request code 112 falls into the default case below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            // The request is made only while the system reports no rationale to show.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    try {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 112);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // super is never called, so back shows the exit dialog when it was built and finishes
        // directly otherwise.
        if (exitDialog != null) {
            exitDialog.show();
        } else {
            finish();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 2 and 3 come from checkStoragePermission; each case acts only on the first result
        // and replays the click that asked for access. cameraButton and galleryButton are set in
        // showFrameTypeDialog, so codes 1 and 2 rely on that dialog having been built.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cameraButton.performClick();
                }
                return;
            case 2:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                galleryButton.performClick();
                return;
            case 3:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                myCreationButton.performClick();
                return;
            default:
        }
    }

}
