/*
 * Receives the result of an AdMob interstitial load and hands it to one of three targets chosen by
 * mode: 0 for AdManager, 1 for InterstitialSlot, and any other value for NativeAdSlot. Every
 * success goes through handleAdLoaded. That method stores the ad and attaches the full-screen
 * callback so later show events reach the right place.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import adapters.NativeAdSlot;
import mediation.InterstitialSlot;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Object target;
    public final int mode;

    public InterstitialLoadCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // For AdManager a failure clears the stored ad and immediately requests another one
        // through loadInterstitial. Slots instead pass the code and the error's text to their
        // listener.
        switch (mode) {
            case 0: { // AdManager
                Log.i("AdHelper", loadAdError.getMessage());
                AdManager manager = (AdManager) target;
                manager.interstitialAd = null;
                manager.loadInterstitial();
                break;
            }
            case 1: { // InterstitialSlot
                super.onAdFailedToLoad(loadAdError);
                InterstitialSlot adSlot = (InterstitialSlot) target;
                adSlot.listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            }
            default: { // NativeAdSlot
                super.onAdFailedToLoad(loadAdError);
                NativeAdSlot nativeAdSlot = (NativeAdSlot) target;
                nativeAdSlot.listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            }
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAdObj) {
        switch (mode) {
            // All three cases make the same call; the mode is examined again inside
            // handleAdLoaded.
            case 0: // AdManager
                handleAdLoaded(interstitialAdObj);
                break;
            case 1: // InterstitialSlot
                handleAdLoaded(interstitialAdObj);
                break;
            default: // NativeAdSlot
                handleAdLoaded(interstitialAdObj);
                break;
        }
    }

    public void handleAdLoaded(InterstitialAd interstitialAd) {
        switch (mode) {
            case 0: { // AdManager
                AdManager manager = (AdManager) target;
                manager.interstitialAd = interstitialAd;
                Log.i("AdHelper", "onAdLoaded");
                // The wrapper is given this callback, not the manager, and reaches the manager
                // through its target field.
                manager.interstitialAd.setFullScreenContentCallback(new FullScreenCallbackWrapper(this, 0));
                break;
            }
            case 1: { // InterstitialSlot
                super.onAdLoaded(interstitialAd);
                InterstitialSlot adSlot = (InterstitialSlot) target;
                // The slot's listener hears of the load before the ad is stored in adHolder and
                // before loadListener, which is optional and skipped when null.
                adSlot.listener.onAdLoaded();
                // Show events for this ad go to whatever callback object the slot holds at load
                // time.
                interstitialAd.setFullScreenContentCallback(adSlot.fullScreenCallback);
                adSlot.adHolder.ad = interstitialAd;
                if (adSlot.loadListener != null) adSlot.loadListener.onAdLoaded();
                break;
            }
            default: { // NativeAdSlot
                super.onAdLoaded(interstitialAd);
                NativeAdSlot nativeAdSlot = (NativeAdSlot) target;
                nativeAdSlot.listener.onAdLoaded();
                interstitialAd.setFullScreenContentCallback(nativeAdSlot.fullScreenCallback);
                nativeAdSlot.adHolder.ad = interstitialAd;
                if (nativeAdSlot.loadListener != null) nativeAdSlot.loadListener.onAdLoaded();
                break;
            }
        }
    }
}
