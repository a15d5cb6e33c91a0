/*
 * Loads AdMob ads with unit ids read through AdConfigHelper: an adaptive banner, a native ad and a
 * single interstitial that is kept ready. The interstitial slot is shared state.
 * InterstitialLoadCallback in mode 0 fills interstitialAd on success, and
 * FullScreenCallbackWrapper in mode 0 clears it and starts the next load once the ad is dismissed.
 * As a result, showAd only shows an ad when a load has finished.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.az.birthdayphotoframes.Singleton.MyApplication;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import config.AdConfigHelper;

public final class AdManager {
    public final Context context;
    public NativeAd nativeAd;
    public InterstitialAd interstitialAd;

    /**
     * The first interstitial request starts as soon as the manager is built, using the application
     * context.
     */
    public AdManager(MyApplication application) {
        this.context = application;
        this.loadInterstitial();
    }

    public static void loadBanner(Activity activity, LinearLayout adContainerView) {
        // An empty banner id means no AdView is created or added to the container.
        if (AdConfigHelper.getString(activity, "ADX_BANNER", "").equals("")) {
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(AdConfigHelper.getString(activity, "ADX_BANNER", ""));
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to a density-independent width; for example, 1080 px at density 2.625
        // gives 411.4, which the cast truncates to 411.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Returns without loading when the native id is empty. Otherwise NativeAdLoadHandler receives
     * the loaded native ad, and BannerAdListener in mode 0 receives the loader's events.
     */
    public void loadNative(Activity activity, FrameLayout frameLayout, TextView textView) {
        if (AdConfigHelper.getString(activity, "ADX_NATIVE", "").equals("")) {
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(activity, AdConfigHelper.getString(activity, "ADX_NATIVE", ""));
        builder.forNativeAd(new NativeAdLoadHandler(this, textView, activity, frameLayout));
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new BannerAdListener(this, 0))
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The load is asynchronous, and its result goes to InterstitialLoadCallback in mode 0. That
     * callback stores the ad here or, on failure, clears the field and calls this method again.
     */
    public void loadInterstitial() {
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(context,
                AdConfigHelper.getString(context, "ADX_INTERSTITIAL", ""),
                request,
                new InterstitialLoadCallback(this, 0));
    }

    /**
     * Shows the loaded interstitial, if there is one (the splash calls this as it opens home).
     */
    public void showAd(Activity activity) {
        if (this.interstitialAd != null) {
            this.interstitialAd.show(activity);
        }
    }
}
