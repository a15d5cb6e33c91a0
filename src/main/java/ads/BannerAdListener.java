/*
 * Forwards AdMob ad events to one of several holders, chosen by the mode given at construction.
 * Mode 1 casts the target to BannerListenerHolder and mode 2 to NativeBannerListenerHolder, and
 * each event is passed to that holder's listener after the base class call. Other modes, such as
 * the 0 used by AdManager's native loader, only run the base class behavior. Load failures follow
 * a different rule, explained at that method.
 */
package ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import adapters.NativeBannerListenerHolder;
import mediation.BannerListenerHolder;

public final class BannerAdListener extends AdListener {
    /**
     * For modes 1 and 2 the target must be of the matching holder type; otherwise the cast throws
     * ClassCastException when an event arrives.
     */
    public final Object target;
    public final int mode;

    public BannerAdListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAdClicked() {
        switch (mode) {
            default:
                super.onAdClicked();
                break;
            case 1: { // BannerListenerHolder
                super.onAdClicked();
                BannerListenerHolder holder = (BannerListenerHolder) target;
                holder.listener.onAdClicked();
                break;
            }
            case 2: { // NativeBannerListenerHolder
                super.onAdClicked();
                NativeBannerListenerHolder holder = (NativeBannerListenerHolder) target;
                holder.listener.onAdClicked();
                break;
            }
        }
    }

    @Override
    public void onAdClosed() {
        switch (mode) {
            default:
                super.onAdClosed();
                break;
            case 1: { // BannerListenerHolder
                super.onAdClosed();
                BannerListenerHolder holder = (BannerListenerHolder) target;
                holder.listener.onAdClosed();
                break;
            }
            case 2: { // NativeBannerListenerHolder
                super.onAdClosed();
                NativeBannerListenerHolder holder = (NativeBannerListenerHolder) target;
                holder.listener.onAdClosed();
                break;
            }
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (mode) {
            case 0:
                break;
            case 1: { // BannerListenerHolder
                super.onAdFailedToLoad(loadAdError);
                BannerListenerHolder holder = (BannerListenerHolder) target;
                ViewGroup container = holder.state.container;
                // The ad view is taken out of its container only when both are set, so a holder
                // without a container just passes on the error code and message.
                if (container != null && holder.state.adView != null) {
                    container.removeView(holder.state.adView);
                }
                holder.listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.getMessage());
                break;
            }
            default: { // NativeBannerListenerHolder
                super.onAdFailedToLoad(loadAdError);
                NativeBannerListenerHolder holder = (NativeBannerListenerHolder) target;
                ViewGroup container = holder.state.container;
                if (container != null && holder.state.adView != null) {
                    container.removeView(holder.state.adView);
                }
                holder.listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.getMessage());
                break;
            }
        }
    }

    @Override
    public void onAdImpression() {
        switch (mode) {
            default:
                super.onAdImpression();
                break;
            case 1: { // BannerListenerHolder
                super.onAdImpression();
                BannerListenerHolder holder = (BannerListenerHolder) target;
                holder.listener.onAdImpression();
                break;
            }
            case 2: { // NativeBannerListenerHolder
                super.onAdImpression();
                NativeBannerListenerHolder holder = (NativeBannerListenerHolder) target;
                holder.listener.onAdImpression();
                break;
            }
        }
    }

    @Override
    public void onAdLoaded() {
        switch (mode) {
            default:
                super.onAdLoaded();
                break;
            case 1: { // BannerListenerHolder
                super.onAdLoaded();
                BannerListenerHolder holder = (BannerListenerHolder) target;
                holder.listener.onAdLoaded();
                break;
            }
            case 2: { // NativeBannerListenerHolder
                super.onAdLoaded();
                NativeBannerListenerHolder holder = (NativeBannerListenerHolder) target;
                holder.listener.onAdLoaded();
                break;
            }
        }
    }

    @Override
    public void onAdOpened() {
        switch (mode) {
            default:
                super.onAdOpened();
                break;
            case 1: { // BannerListenerHolder
                super.onAdOpened();
                BannerListenerHolder holder = (BannerListenerHolder) target;
                holder.listener.onAdOpened();
                break;
            }
            case 2: { // NativeBannerListenerHolder
                super.onAdOpened();
                NativeBannerListenerHolder holder = (NativeBannerListenerHolder) target;
                holder.listener.onAdOpened();
                break;
            }
        }
    }
}
