package model;

import nativeads.NativeAdLoader;

/** Stand-in for a Glide internal: the delegating model loader that MultiModeDelegate mode 11 builds. */
public class DelegatingModelLoader implements ModelLoader {
    public DelegatingModelLoader(NativeAdLoader loader, int mode) {
    }
}
