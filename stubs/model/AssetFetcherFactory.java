package model;

import android.content.res.AssetManager;

/** Stand-in for a Glide internal: the asset uri loader that MultiModeDelegate mode 9 builds. */
public class AssetFetcherFactory implements ModelLoader {
    public AssetFetcherFactory(AssetManager assetManager, Sink factory) {
    }
}
