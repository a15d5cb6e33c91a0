package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Facebook Audience Network's MediaView, with the internals ActionRunnable kind 5
 * touches when it rebuilds the media view. Plain: no job reaches it.
 */
public class MediaView extends FrameLayout {
    public MediaViewApi mAdComponentViewApi;
    public MediaViewApi mMediaViewApi;
    public ConstructorParams mConstructorParams;

    public MediaView(Context context) {
        super(context);
    }

    public void attachAdComponentViewApi(MediaViewApi api) {
        this.mAdComponentViewApi = api;
    }

    /** The context the view was built with. */
    public static class ConstructorParams {
        public Context getContext() {
            return null;
        }
    }

    /** The loaded media view implementation. */
    public static class MediaViewApi {
        public void initialize(ConstructorParams params, MediaView mediaView) {
        }
    }
}
