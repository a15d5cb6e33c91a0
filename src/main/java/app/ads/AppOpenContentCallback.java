/*
 * Reacts to the full-screen events of an app open ad shown by AppOpenAdManager. On dismissal or on
 * a failure to show, it clears the manager's ad and its showing flag so a spent ad is not reused.
 * It then starts loading the next ad when the IS_GOOGLE_ADS setting is on. A shown event is only
 * logged.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import config.AdConfigHelper;
import app.imaging.MultiModeDelegate;

public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final AppOpenAdManager manager;
    public final MultiModeDelegate delegate;

    public AppOpenContentCallback(AppOpenAdManager appOpenAdManager, MultiModeDelegate delegate, Activity activity) {
        this.manager = appOpenAdManager;
        this.delegate = delegate;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenAdManager appOpenAdManager = this.manager;
        // The ad must be cleared before loadAd runs, since isAdAvailable would otherwise still
        // accept the spent ad and loadAd would return early.
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        this.delegate.getClass();
        if (AdConfigHelper.getBoolean(appOpenAdManager.application, "IS_GOOGLE_ADS")) {
            appOpenAdManager.loadAd(this.activity);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AppOpenAdManager appOpenAdManager = this.manager;
        // This is the same reset as on dismissal, so a failed show still lets the next foreground
        // event start a fresh load.
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        this.delegate.getClass();
        if (AdConfigHelper.getBoolean(appOpenAdManager.application, "IS_GOOGLE_ADS")) {
            appOpenAdManager.loadAd(this.activity);
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
