/*
 * Builds an AppLovin MAX native ad view from the ad_unified_applovin layout and starts loading
 * into it from the constructor. AppLovinNativeAdListener later places the loaded view in the given
 * frame. It swaps out the earlier ad through the loader and the currentAd kept here.
 */
package ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.az.birthdayphotoframes.R;
import config.AdConfigHelper;
import revenue.AdRevenueListener;

public final class AppLovinNativeAdHelper {
    public MaxNativeAdLoader adLoader;
    public MaxAd currentAd;
    public MaxNativeAdView adView;

    public AppLovinNativeAdHelper(Context context, FrameLayout frameLayout, TextView textView) {
        // With no configured unit id, all three fields stay null and no load starts.
        if (!AdConfigHelper.getString(context, "APPLOVIN_NATIVE", "").equals("")) {

            // The binder ties each ad asset (title, body, icon, media, call to action) to the view
            // with that id in the layout.
            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.ad_unified_applovin)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setMediaContentViewGroupId(R.id.media_view_container)
                    .setCallToActionButtonId(R.id.cta_button)
                    .build();
            adView = new MaxNativeAdView(binder, context);

            adLoader = new MaxNativeAdLoader("" +
                    AdConfigHelper.getString(context, "APPLOVIN_NATIVE", ""), context);
            adLoader.setRevenueListener(new AdRevenueListener(8));
            adLoader.setNativeAdListener(new AppLovinNativeAdListener(this, textView, frameLayout));
            adLoader.loadAd(adView);
        }
    }
}
