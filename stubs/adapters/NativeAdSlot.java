package adapters;

import com.google.android.gms.ads.FullScreenContentCallback;

import mediation.InterstitialSlot;
import mediation.MediationAdListener;

/** Stand-in for a mediation adapter's native ad slot, with the interstitial slot's fields. Plain. */
public class NativeAdSlot {
    public MediationAdListener listener;
    public FullScreenContentCallback fullScreenCallback;
    public InterstitialSlot.AdHolder adHolder;
    public InterstitialSlot.LoadListener loadListener;
}
