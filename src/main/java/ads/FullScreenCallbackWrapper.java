/*
 * Routes AdMob full-screen content events to a target chosen by the mode given at construction.
 * Mode 0 wraps an InterstitialLoadCallback and works on the AdManager behind it: it drops the
 * shown interstitial, loads the next one and records when that happened. Modes 1 to 4 cast the
 * target to InterstitialSlot, BannerSlot, NativeAdSlot and NativeAdViewSlot. Each forwards the
 * event to that slot's listener after the base class call, but which modes a given event reaches
 * differs per method.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import adapters.NativeAdSlot;
import adapters.NativeAdViewSlot;
import mediation.BannerSlot;
import mediation.InterstitialSlot;
import config.AdConfigHelper;

public final class FullScreenCallbackWrapper extends FullScreenContentCallback {
    /**
     * For each forwarding mode the target must be of the slot type that mode casts to. In mode 0
     * it must be an InterstitialLoadCallback whose own target is an AdManager.
     */
    public final Object target;
    public final int mode;

    public FullScreenCallbackWrapper(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAdClicked() {
        switch (mode) {
            case 3: { // NativeAdSlot
                super.onAdClicked();
                NativeAdSlot holder = (NativeAdSlot) target;
                holder.listener.onAdClicked();
                break;
            }
            case 4: { // NativeAdViewSlot
                super.onAdClicked();
                NativeAdViewSlot holder = (NativeAdViewSlot) target;
                holder.listener.onAdClicked();
                break;
            }
            default:
                super.onAdClicked();
                break;
        }
    }

    @Override
    public void onAdImpression() {
        switch (mode) {
            case 1: { // InterstitialSlot
                super.onAdImpression();
                InterstitialSlot holder = (InterstitialSlot) target;
                holder.listener.onAdImpression();
                break;
            }
            case 2: { // BannerSlot
                super.onAdImpression();
                BannerSlot bannerHolder = (BannerSlot) target;
                bannerHolder.listener.onAdImpression();
                break;
            }
            case 3: { // NativeAdSlot
                super.onAdImpression();
                NativeAdSlot nativeHolder = (NativeAdSlot) target;
                nativeHolder.listener.onAdImpression();
                break;
            }
            case 4: { // NativeAdViewSlot
                super.onAdImpression();
                NativeAdViewSlot nativeViewHolder = (NativeAdViewSlot) target;
                nativeViewHolder.listener.onAdImpression();
                break;
            }
            default:
                super.onAdImpression();
                break;
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Any mode above 3, not only 4, is treated as NativeAdViewSlot here and in the two methods
        // below.
        switch (mode) {
            // Mode 0 does not call the base method; it only updates the manager.
            case 0: { // InterstitialLoadCallback
                InterstitialLoadCallback cb = (InterstitialLoadCallback) target;
                ((AdManager) cb.target).interstitialAd = null;
                Log.d("TAG", "The ad was dismissed.");
                ((AdManager) cb.target).loadInterstitial();
                // The time is saved under LAST_AD_LOAD_TIME as a decimal string of epoch
                // milliseconds, taken after the next load was requested.
                AdConfigHelper.saveValue(((AdManager) cb.target).context, "LAST_AD_LOAD_TIME", "" + System.currentTimeMillis());
                break;
            }
            case 1: { // InterstitialSlot
                super.onAdDismissedFullScreenContent();
                InterstitialSlot adSlot = (InterstitialSlot) target;
                adSlot.listener.onAdClosed();
                break;
            }
            case 2: { // BannerSlot
                super.onAdDismissedFullScreenContent();
                BannerSlot bannerSlot = (BannerSlot) target;
                bannerSlot.listener.onAdClosed();
                break;
            }
            case 3: { // NativeAdSlot
                super.onAdDismissedFullScreenContent();
                NativeAdSlot nativeAdSlot = (NativeAdSlot) target;
                nativeAdSlot.listener.onAdClosed();
                break;
            }
            default: { // NativeAdViewSlot
                super.onAdDismissedFullScreenContent();
                NativeAdViewSlot nativeAdViewSlot = (NativeAdViewSlot) target;
                nativeAdViewSlot.listener.onAdClosed();
                break;
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            case 0: { // InterstitialLoadCallback
                InterstitialLoadCallback cb = (InterstitialLoadCallback) target;
                ((AdManager) cb.target).interstitialAd = null;
                Log.d("TAG", "The ad failed to show.");
                break;
            }
            case 1: { // InterstitialSlot
                super.onAdFailedToShowFullScreenContent(adError);
                InterstitialSlot adSlot = (InterstitialSlot) target;
                // Slots receive the error code and the full toString text of the AdError.
                adSlot.listener.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            }
            case 2: { // BannerSlot
                super.onAdFailedToShowFullScreenContent(adError);
                BannerSlot bannerSlot = (BannerSlot) target;
                bannerSlot.listener.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            }
            case 3: { // NativeAdSlot
                super.onAdFailedToShowFullScreenContent(adError);
                NativeAdSlot nativeAdSlot = (NativeAdSlot) target;
                nativeAdSlot.listener.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            }
            default: { // NativeAdViewSlot
                super.onAdFailedToShowFullScreenContent(adError);
                NativeAdViewSlot nativeAdViewSlot = (NativeAdViewSlot) target;
                nativeAdViewSlot.listener.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            }
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (mode) {
            case 0: { // InterstitialLoadCallback
                // Mode 0 only logs the show; the ad stays stored in AdManager until it is
                // dismissed or fails to show.
                Log.d("TAG", "The ad was shown.");
                break;
            }
            case 1: { // InterstitialSlot
                super.onAdShowedFullScreenContent();
                InterstitialSlot adSlot = (InterstitialSlot) target;
                // Showing full-screen content is reported to slot listeners as the ad being
                // opened, and dismissal as the ad being closed.
                adSlot.listener.onAdOpened();
                break;
            }
            case 2: { // BannerSlot
                super.onAdShowedFullScreenContent();
                BannerSlot bannerSlot = (BannerSlot) target;
                bannerSlot.listener.onAdOpened();
                break;
            }
            case 3: { // NativeAdSlot
                super.onAdShowedFullScreenContent();
                NativeAdSlot nativeAdSlot = (NativeAdSlot) target;
                nativeAdSlot.listener.onAdOpened();
                break;
            }
            default: { // NativeAdViewSlot
                super.onAdShowedFullScreenContent();
                NativeAdViewSlot nativeAdViewSlot = (NativeAdViewSlot) target;
                nativeAdViewSlot.listener.onAdOpened();
                break;
            }
        }
    }
}
