/*
 * Holds the activity and listener for an AppLovin MAX interstitial and starts loading it when the
 * unit id is configured.
 */
package ads;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import app.imaging.MultiModeDelegate;
import config.AdConfigHelper;

public final class AppLovinInterstitialHelper {
    public static final int DEFAULT_VALUE = 0;
    public final Activity activity;
    public final AdEventListener listener;
    public MaxInterstitialAd interstitialAd;

    public AppLovinInterstitialHelper(Activity activity, AdEventListener adEventListener) {
        this.activity = activity;
        this.listener = adEventListener;
    }

    public void loadAd() {
        Activity activity = this.activity;
        if (AdConfigHelper.getString(activity, "APPLOVIN_INTERSTITIAL", "").equals("")) {
            return;
        }
        // Each call replaces any earlier MaxInterstitialAd; when the id is empty the early return
        // leaves the field untouched.
        interstitialAd = new MaxInterstitialAd("" + AdConfigHelper.getString(activity, "APPLOVIN_INTERSTITIAL", ""), activity);
        interstitialAd.setListener(new MultiModeDelegate(this, 5));
        interstitialAd.loadAd();
    }
}
