/*
 * Listens for interstitial ad events on the full image screen; load and open events do nothing.
 */
package app.listeners;

import com.az.birthdayphotoframes.activitys.FullImageDisplay;

import ads.AdEventListener;
import ads.AppLovinInterstitialHelper;
import config.AdConfigHelper;
import sticker.EventCallback;

/**
 * Handle ad loading and closing in FullImageDisplay activity.
 */
public final class AdLoadListener implements AdEventListener, EventCallback {
    public final FullImageDisplay display;

    public AdLoadListener(FullImageDisplay display) {
        this.display = display;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClosed() {
        // The close time is stored as decimal milliseconds text under LAST_AD_LOAD_TIME.
        final String time = "" + System.currentTimeMillis();
        AdConfigHelper.saveValue(display, "LAST_AD_LOAD_TIME", time);

        // Load the next interstitial
        display.interstitialLoader = new AppLovinInterstitialHelper(display, new AdLoadListener(display));
        display.interstitialLoader.loadAd();
    }
}
