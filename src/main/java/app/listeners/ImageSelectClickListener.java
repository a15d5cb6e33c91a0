/*
 * Handles clicks on the image select screen, with the constructor's mode deciding which action
 * runs. The actions are closing or keeping the exit dialog, choosing gallery or camera as the
 * photo source, sharing a store link, opening the privacy policy, or opening the saved creations
 * screen. The source choice is recorded in the static AdConfigHelper.isCameraSource flag and in
 * the activity's pendingSource, alongside showing the frame type dialog.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.az.birthdayphotoframes.R;
import com.az.birthdayphotoframes.Singleton.MyApplication;
import com.az.birthdayphotoframes.activitys.ImageSelectActivity;
import com.az.birthdayphotoframes.activitys.SaveActivity;
import com.safedk.android.utils.Logger;

import config.AdConfigHelper;

public final class ImageSelectClickListener implements View.OnClickListener {
  public final int mode;
  public final ImageSelectActivity activity;

  public ImageSelectClickListener(ImageSelectActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  // Each mode stands for a different button of the image select screen
  @Override
  public final void onClick(View view) {
    ImageSelectActivity activity = this.activity;
    switch (this.mode) {
      // Mode 0 confirms the exit and closes the screen; mode 1 only dismisses the dialog.
      case 0 -> {
        activity.exitDialog.dismiss();
        activity.finish();
      }
      case 1 -> activity.exitDialog.dismiss();
      case 2 -> {
        AdConfigHelper.isCameraSource = false;
        activity.showFrameTypeDialog();
        activity.pendingSource = "gallery";
      }
      case 3 -> {
        AdConfigHelper.isCameraSource = true;
        activity.showFrameTypeDialog();
        activity.pendingSource = "camera";
      }
      case 4 -> {
        String packageName = activity.getPackageName();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The package name builds a Play Store link that is shared as plain text.
        intent.putExtra(Intent.EXTRA_TEXT, "Check out the App at: https://play.google.com/store/apps/details?id=" + packageName);
        intent.setType("text/plain");
        safeStartActivity(activity, intent);
      }
      case 5 -> {
        // PP is stored by TaskCompleteHandler from remote config; until then the empty default
        // only gives a "Loading..." toast and the screen stays open.
        String privacyPolicy = AdConfigHelper.getStringValue(activity,"PP","");

        if (privacyPolicy != null && !privacyPolicy.isEmpty()) {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfigHelper.getStringValue(activity,"PP","")));
          safeStartActivity(activity, intent);
          activity.finish();
        } else {
          Toast.makeText(activity, "Loading...", Toast.LENGTH_SHORT).show();
        }
      }
      default -> {
        activity.pendingSource = "creation";

        // pendingSource is set before the permission check, so "creation" is recorded even when
        // the check fails and the saved screen does not open.
        if (activity.checkStoragePermission("creation")) {
          Intent i = new Intent(activity, SaveActivity.class);
          safeStartActivity(activity,i);
          activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
          // An interstitial shows only when ads are allowed and more than adInterval milliseconds
          // have passed since LAST_AD_LOAD_TIME; with the default "0", the elapsed time is the
          // whole current epoch time. The stored value must parse as a long. IS_GOOGLE_ADS picks
          // adManager's ad, otherwise adLoader's ad is shown once it is ready.
          if (MyApplication.instance.canShowAds() && (System.currentTimeMillis() - Long.parseLong(AdConfigHelper.getStringValue(activity, "LAST_AD_LOAD_TIME", "0"))) > MyApplication.instance.adInterval) {
            if (AdConfigHelper.getBooleanValue(activity,"IS_GOOGLE_ADS")){
              if (MyApplication.instance.adManager.interstitialAd != null) {
                MyApplication.instance.adManager.interstitialAd.show(activity);
              }
            }
            else{
              if (activity.adLoader != null && activity.adLoader.interstitialAd != null && activity.adLoader.interstitialAd.isReady()) {
                if (activity.adLoader.interstitialAd != null && activity.adLoader.interstitialAd.isReady()) {
                  activity.adLoader.interstitialAd.showAd();
                }
              }
            }

          }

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
