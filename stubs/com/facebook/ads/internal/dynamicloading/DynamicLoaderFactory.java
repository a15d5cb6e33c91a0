package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.MediaView;

/** Stand-in for Facebook Audience Network's DynamicLoaderFactory. Plain: no job reaches it. */
public class DynamicLoaderFactory {
    public static DynamicLoader makeLoader(Context context) {
        return new DynamicLoader();
    }

    /** Builds the SDK's view implementations. */
    public static class DynamicLoader {
        public MediaView.MediaViewApi createMediaViewApi() {
            return new MediaView.MediaViewApi();
        }
    }
}
