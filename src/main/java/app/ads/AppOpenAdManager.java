package app.ads;

import android.app.Activity;
import android.text.format.DateUtils;

import com.az.birthdayphotoframes.Singleton.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.imaging.MultiModeDelegate;
import config.AdConfigHelper;

/**
 * Holds at most one app-open ad, with its load time and its loading and showing flags.
 */
public final class AppOpenAdManager {
    public final MyApplication application;
    public AppOpenAd appOpenAd = null;
    public boolean isLoading = false;
    public boolean isShowing = false;
    public long loadTime = 0;

    public AppOpenAdManager(MyApplication myApplication) {
        this.application = myApplication;
    }

    // A loaded ad is only used within four hours of loading
    public final boolean isAdAvailable() {
        return this.appOpenAd != null && new Date().getTime() - this.loadTime < 4 * DateUtils.HOUR_IN_MILLIS;
    }

    public final void loadAd(Activity activity) {
        // Skips the request while one is in flight, while a fresh ad exists, or when no APP_OPEN
        // ad unit id is set.
        if (this.isLoading || isAdAvailable() || AdConfigHelper.getString(activity, "APP_OPEN", "").equals("")) {
            return;
        }
        // Set before the request so that repeated calls cannot start a second load.
        this.isLoading = true;
        AppOpenAd.load(activity, AdConfigHelper.getString(activity, "APP_OPEN", ""), new AdRequest.Builder().build(), 1, new AppOpenLoadCallback(this));
    }

    /**
     * Shows the loaded ad unless one is already showing; without a fresh ad it starts a load
     * instead, for the next time the app comes to the foreground.
     */
    public final void showAdIfAvailable(Activity activity) {
        if (this.isShowing) {
            return;
        }
        if (!isAdAvailable()) {
            loadAd(activity);
            return;
        }
        this.appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(this, new MultiModeDelegate(17), activity));
        this.isShowing = true;
        this.appOpenAd.show(activity);
    }
}
