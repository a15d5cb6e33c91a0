package com.google.android.gms.ads.nativead;

/** Stand-in for Google Mobile Ads' NativeAd: a blank ad with no assets. */
public class NativeAd {
    /**
     * Always null here; the real ad returns its headline text.
     */
    public String getHeadline() {
        return null;
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
