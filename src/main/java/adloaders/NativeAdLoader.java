package adloaders;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.az.birthdayphotoframes.activitys.ImageSelectActivity;

import ads.AdEventListener;
import ads.EmptyMaxAdViewListener;
import config.AdConfigHelper;

/**
 * The AppLovin ad loader in two roles. Built with a mode (2: the home screen) it is the
 * interstitial's event listener: a closed ad stores LAST_AD_LOAD_TIME and loads the next one.
 * Built with a container it puts an AppLovin banner there, unless APPLOVIN_BANNER is empty.
 */
public final class NativeAdLoader implements AdEventListener {
    public final Activity activity;
    public final int mode;
    public MaxAdView adView;

    public NativeAdLoader(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public NativeAdLoader(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.mode = 0;
        // With no APPLOVIN_BANNER id configured the constructor stops here: adView stays null and
        // the container is left untouched.
        if (AdConfigHelper.getString(activity, "APPLOVIN_BANNER", "").equals("")) {
            return;
        }
        this.adView = new MaxAdView(AdConfigHelper.getString(activity, "APPLOVIN_BANNER", ""), activity);
        this.adView.setListener(new EmptyMaxAdViewListener());
        // A banner is 50 dp high across the container's width.
        int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
        this.adView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        // The container is made visible before the banner is added, whether or not the ad later
        // loads.
        container.setVisibility(View.VISIBLE);
        container.addView(this.adView);
        this.adView.loadAd();
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
        // Mode 2 requires the activity to be an ImageSelectActivity, because of the cast below;
        // other modes ignore the close.
        if (this.mode == 2) {
            AdConfigHelper.saveValue(this.activity, "LAST_AD_LOAD_TIME", "" + System.currentTimeMillis());
            ((ImageSelectActivity) this.activity).loadAds();
        }
    }
}
