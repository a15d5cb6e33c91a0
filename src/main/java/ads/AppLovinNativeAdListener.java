/*
 * Handles the outcome of an AppLovin native ad load by showing the new ad view in the container
 * and releasing the previous ad held by the helper.
 */
package ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class AppLovinNativeAdListener extends MaxNativeAdListener {
    public final TextView loadingText;
    public final AppLovinNativeAdHelper helper;
    public final FrameLayout container;

    public AppLovinNativeAdListener(AppLovinNativeAdHelper helper, TextView textView, FrameLayout frameLayout) {
        this.helper = helper;
        this.loadingText = textView;
        this.container = frameLayout;
    }

    @Override
    public void onNativeAdClicked(MaxAd maxAd) {
    }

    /**
     * A failed load is ignored; the loading text stays visible and the container is unchanged.
     */
    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd maxAd) {
        // The loading text is hidden once an ad arrives.
        loadingText.setVisibility(View.GONE);
        AppLovinNativeAdHelper nativeAdHelper = this.helper;
        // Destroying the previous ad through the loader before replacing currentAd means only the
        // latest ad stays held; on the first load currentAd is null and nothing is destroyed.
        if (nativeAdHelper.currentAd != null) {
            nativeAdHelper.adLoader.destroy(nativeAdHelper.currentAd);
        }
        nativeAdHelper.currentAd = maxAd;
        // Clearing first leaves the container holding only the new ad view.
        container.removeAllViews();
        container.addView(nativeAdView);
    }
}
