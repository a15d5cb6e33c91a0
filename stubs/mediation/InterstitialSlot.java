package mediation;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Stand-in for a mediation adapter's interstitial slot: its listener, the full-screen callback,
 * the holder of the loaded ad and an optional load listener. Plain.
 */
public class InterstitialSlot {
    public MediationAdListener listener;
    public FullScreenContentCallback fullScreenCallback;
    public AdHolder adHolder;
    public LoadListener loadListener;

    /** Holds the loaded interstitial. */
    public static class AdHolder {
        public InterstitialAd ad;
    }

    /** Told once the loaded ad is stored. */
    public interface LoadListener {
        void onAdLoaded();
    }
}
