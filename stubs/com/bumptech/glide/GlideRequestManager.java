package com.bumptech.glide;

/** Stand-in for a Glide internal: the request manager that ActionRunnable kind 3 adds to its lifecycle. */
public class GlideRequestManager {
    public GlideRequestManager lifecycle;

    public void addListener(GlideRequestManager listener) {
    }
}
