package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' VideoController: only its callbacks type is used. */
public class VideoController {
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
