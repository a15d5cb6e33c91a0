package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.az.birthdayphotoframes.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Puts a loaded Google native ad into its frame: the loading text is hidden, an earlier ad is
 * destroyed and replaced, and the frame holds only the new ad view.
 */
public final class NativeAdLoadHandler implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager manager;
    public final TextView loadingText;
    public final Activity activity;
    public final FrameLayout frameLayout;

    public NativeAdLoadHandler(AdManager manager, TextView textView, Activity activity, FrameLayout frameLayout) {
        this.manager = manager;
        this.loadingText = textView;
        this.activity = activity;
        this.frameLayout = frameLayout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Hidden first, since the frame is about to show the ad.
        this.loadingText.setVisibility(View.GONE);
        // Only one native ad is kept on the manager; the previous one is destroyed before its
        // reference is replaced.
        if (this.manager.nativeAd != null) {
            this.manager.nativeAd.destroy();
        }
        this.manager.nativeAd = nativeAd;
        NativeAdView adView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(nativeAd.getHeadline());
        // The headline is registered before setNativeAd, so the SDK tracks this view for the ad.
        adView.setHeadlineView(headline);
        adView.setNativeAd(nativeAd);
        // Cleared first so the frame never holds two ad views.
        this.frameLayout.removeAllViews();
        this.frameLayout.addView(adView);
    }
}
