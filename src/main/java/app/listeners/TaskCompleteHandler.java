/*
 * Completion callback for Google Play services tasks, where the mode chooses both the job and the
 * type of target. In mode 0 the target is the splash screen: remote config values are copied into
 * local storage, the Google ad manager is created when Google ads are enabled, and the app moves
 * on to the image select screen. In any other mode the target is a ContinuationWrapper, which the
 * task's outcome resumes with a value, a failure result or a cancel.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.az.birthdayphotoframes.R;
import com.az.birthdayphotoframes.Singleton.MyApplication;
import com.az.birthdayphotoframes.activitys.ImageSelectActivity;
import com.az.birthdayphotoframes.activity.Splash_Activity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.safedk.android.utils.Logger;

import ads.AdManager;
import kotlin.ResultKt;
import config.AdConfigHelper;
import util.ContinuationWrapper;

public final class TaskCompleteHandler implements OnCompleteListener {
  public final int mode;
  public final Object target;

  /**
   * target must match the mode, a Splash_Activity for 0 and a ContinuationWrapper otherwise; any
   * other type fails with a ClassCastException in onComplete.
   */
  public TaskCompleteHandler(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  // Mode 0 stores the fetched remote config, any other mode resumes a waiting continuation
  @Override
  public final void onComplete(Task task) {
    Object target = this.target;
    switch (this.mode) {
      case 0 -> {
        Splash_Activity splash_Activity = (Splash_Activity) target;
        if (task.isSuccessful()) {
          ((Boolean) task.getResult()).booleanValue();
        }
        // The values below are read from remoteConfig whether or not the task succeeded.
        boolean isGoogleAds=splash_Activity.remoteConfig.getBoolean("fab_google_ad");
        // Both booleans go to the "BirthdayPhotoApp" preferences with commit, which writes
        // synchronously, so IS_GOOGLE_ADS is stored before the lookup below.
        SharedPreferences.Editor adsEditor = splash_Activity.getSharedPreferences("BirthdayPhotoApp", Context.MODE_PRIVATE).edit();
        adsEditor.putBoolean("IS_GOOGLE_ADS", isGoogleAds);
        adsEditor.commit();
        boolean showWebDialog=splash_Activity.remoteConfig.getBoolean("fab_web_dialog_show");
        SharedPreferences.Editor webDialogEditor = splash_Activity.getSharedPreferences("BirthdayPhotoApp", Context.MODE_PRIVATE).edit();
        webDialogEditor.putBoolean("FAB_WEB_DIALOG_SHOW", showWebDialog);
        webDialogEditor.commit();
        // PP feeds the privacy policy button in ImageSelectClickListener; the other keys hold ad
        // and web dialog settings for later screens.
        AdConfigHelper.setStringValue(splash_Activity,"PP",splash_Activity.remoteConfig.getString("fab_web_app_privacy_policy"));
        AdConfigHelper.setStringValue(splash_Activity,"VERSION",splash_Activity.remoteConfig.getString("fab_web_app_version"));
        AdConfigHelper.setStringValue(splash_Activity,"DEVELOPER",splash_Activity.remoteConfig.getString("fab_web_app_developer"));
        AdConfigHelper.setStringValue(splash_Activity,"EMAIL",splash_Activity.remoteConfig.getString("fab_web_app_email"));
        AdConfigHelper.setStringValue(splash_Activity,"APP_OPEN",splash_Activity.remoteConfig.getString("fab_web_adx_open"));
        AdConfigHelper.setStringValue(splash_Activity,"ADX_BANNER",splash_Activity.remoteConfig.getString("fab_web_adx_banner"));
        AdConfigHelper.setStringValue(splash_Activity,"ADX_INTERSTITIAL",splash_Activity.remoteConfig.getString("fab_web_adx_interstitial"));
        AdConfigHelper.setStringValue(splash_Activity,"ADX_NATIVE",splash_Activity.remoteConfig.getString("fab_web_adx_native"));

        AdConfigHelper.setStringValue(splash_Activity,"APPLOVIN_BANNER",splash_Activity.remoteConfig.getString("fab_web_applovin_banner"));
        AdConfigHelper.setStringValue(splash_Activity,"APPLOVIN_INTERSTITIAL",splash_Activity.remoteConfig.getString("fab_web_applovin_interstitial"));
        AdConfigHelper.setStringValue(splash_Activity,"APPLOVIN_NATIVE",splash_Activity.remoteConfig.getString("fab_web_applovin_native"));

        AdConfigHelper.setStringValue(splash_Activity,"FAB_WEB_DIALOG_TITLE",splash_Activity.remoteConfig.getString("fab_web_dialog_title"));
        AdConfigHelper.setStringValue(splash_Activity,"FAB_WEB_DIALOG_APP_LOGO",splash_Activity.remoteConfig.getString("fab_web_dialog_app_logo"));
        AdConfigHelper.setStringValue(splash_Activity,"FAB_WEB_DIALOG_APP_BANNER", splash_Activity.remoteConfig.getString("fab_web_dialog_app_banner"));
        AdConfigHelper.setStringValue(splash_Activity,"FAB_WEB_DIALOG_APP_NAME",splash_Activity.remoteConfig.getString("fab_web_dialog_app_name"));
        AdConfigHelper.setStringValue(splash_Activity,"FAB_WEB_DIALOG_APP_DESCRIPTION",splash_Activity.remoteConfig.getString("fab_web_dialog_app_description"));
        AdConfigHelper.setStringValue(splash_Activity,"FAB_WEB_DIALOG_URL",splash_Activity.remoteConfig.getString("fab_web_dialog_url"));

        // AdManager is created only on the Google ads path, matching ImageSelectClickListener,
        // which reads adManager only when IS_GOOGLE_ADS is set.
        if (AdConfigHelper.getBooleanValue(splash_Activity,"IS_GOOGLE_ADS")){
          MyApplication application =  MyApplication.instance;
          application.adManager = new AdManager(application);
        }

        // The splash screen is finished, so back navigation from ImageSelectActivity does not
        // return to it.
        splash_Activity.finish();
        Intent intent = new Intent(splash_Activity, ImageSelectActivity.class);
        safeStartActivity(splash_Activity, intent);
        splash_Activity.overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
      }
      default -> {
        // An exception takes priority, wrapped by ResultKt.createFailure. Cancel applies only
        // without one; otherwise the task result resumes the continuation.
        Exception exception = task.getException();
        if (exception == null) {
          if (task.isCanceled()) {
            ((ContinuationWrapper) target).cancel(null);
          } else {
            ((ContinuationWrapper) target).resumeWith(task.getResult());
          }
        } else {
          ((ContinuationWrapper) target).resumeWith(ResultKt.createFailure(exception));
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
